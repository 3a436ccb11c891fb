package nl.cyrator.logic.screens.main.commands;

import nl.cyrator.logic.pages.Page;

/**
 * Command to highlight the menu-item for the passed page (if it's in the menu).
 */
public interface HighlightMenuitemCommand {

    /**
     * Pages absent from the menu get no highlight.
     */
    void highlightPage(Page page);
}
