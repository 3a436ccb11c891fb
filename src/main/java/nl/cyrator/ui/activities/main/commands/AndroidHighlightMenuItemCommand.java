/*
 * Marks a page as the highlighted menu entry. The screen records the page first, and then the side
 * panel's adapter is told to highlight it.
 */
package nl.cyrator.ui.activities.main.commands;

import android.widget.ListView;

import nl.cyrator.logic.pages.Page;
import nl.cyrator.logic.screens.main.commands.HighlightMenuitemCommand;
import nl.cyrator.ui.R;
import nl.cyrator.ui.activities.main.AndroidMainScreen;
import nl.cyrator.ui.activities.main.SidepanelAdapter;

public class AndroidHighlightMenuItemCommand
        implements
            HighlightMenuitemCommand {

    private final AndroidMainScreen screen;

    public AndroidHighlightMenuItemCommand(AndroidMainScreen screen) {
        this.screen = screen;
    }

    /**
     * The list's adapter must be a SidepanelAdapter, as AndroidInitializeMenuCommand sets it, or
     * the cast throws.
     */
    @Override
    public void highlightPage(Page page) {
        screen.rememberHighlightedPage(page);

        ((SidepanelAdapter) (((ListView) screen
                .findViewById(R.id.sidepanel_items)).getAdapter()))
                .highlight(page);

    }
}
