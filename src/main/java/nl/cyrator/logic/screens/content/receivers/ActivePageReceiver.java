/*
 * Forwards a page chosen as active to the content screen this receiver was built with, by calling
 * that screen's onActive.
 */
package nl.cyrator.logic.screens.content.receivers;

import nl.cyrator.logic.pages.Page;
import nl.cyrator.logic.screens.content.ContentScreen;

public class ActivePageReceiver
{
    private final ContentScreen screen;

    public ActivePageReceiver(ContentScreen screen){
        this.screen = screen;
    }

    public void setActivePage(final Page page){
        screen.onActive(page);
    }
}
