package nl.cyrator.logic.screens.main.commands;

import nl.cyrator.logic.pages.Page;

/**
 * Command to show the passed page.
 */
public interface ShowPageCommand {

    /**
     * The flag chooses between a smooth and an immediate transition.
     */
    void showPage(Page page, boolean smoothAnimation);
}
