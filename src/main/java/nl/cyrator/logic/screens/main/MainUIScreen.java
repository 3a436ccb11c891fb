package nl.cyrator.logic.screens.main;

import nl.cyrator.logic.pages.Page;

/**
 * Interface describing the behavior needed by the main screen.
 */
public interface MainUIScreen {

    /**
     * Opens the given page in the main screen.
     */
    void openPage(Page page);
}
