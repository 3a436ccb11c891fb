package nl.cyrator.logic.screens.main.receivers;

import nl.cyrator.logic.crashlytics.CrashlyticsTracker;
import nl.cyrator.logic.menu.MenuItem;
import nl.cyrator.logic.menu.MenuProvider;
import nl.cyrator.logic.pages.Page;
import nl.cyrator.logic.pages.PageProvider;
import nl.cyrator.logic.pages.RegularPage;
import nl.cyrator.logic.pages.blocks.BlockCollection;
import nl.cyrator.logic.pages.blocks.ContentBlock;
import nl.cyrator.logic.screens.main.InvitadoMainCommandFactory;

/**
 * ClickReceiver for when a menu item gets clicked in the main screen.
 * 
 */
public class MenuItemClickReceiver {

    private final MenuProvider menuProvider;
    private final PageProvider pageProvider;
    private final InvitadoMainCommandFactory factory;
    /**
     * Not final, unlike the other fields, but it is assigned only in the constructor.
     */
    private CrashlyticsTracker crashlyticsTracker;

    /**
     * Construct the click receiver
     * 
     * @param menuProvider menu map
     * @param pageProvider page map
     * @param factory factory to spawn commands
     * @param crashlyticsTracker tracker to log missing pages
     */
    public MenuItemClickReceiver(MenuProvider menuProvider, PageProvider pageProvider, InvitadoMainCommandFactory factory,
            CrashlyticsTracker crashlyticsTracker) {
        this.menuProvider = menuProvider;
        this.pageProvider = pageProvider;
        this.factory = factory;
        this.crashlyticsTracker = crashlyticsTracker;
    }

    /**
     * Spawns the commands to show the menu item that is clicked at a given index. Is called from the UI.
     * 
     * @param index the index of the clicked menu item
     */
    public void showMenuItem(int index) {
        // Throws if the index is outside the menu list, because the index comes straight from the
        // UI without a bounds check.
        MenuItem menuItem = menuProvider.provide().get(index);
        // A menu item whose page alias is absent from the page map yields null here, which is
        // handled below.
        Page page = pageProvider.provide().get(menuItem.getPage());
        
        //Check if the page exists
        if (page == null) {
            //Log error to Crashlytics
            crashlyticsTracker.log("Alias not found in Menu (" + menuItem.getName() + ") : " + menuItem.getPage());
            
            //Show 404 error page
            page = new RegularPage("error", "Page not found", new BlockCollection(new ContentBlock[0]));
        }
        
        //Set correct menu item as highlighted
        factory.createHighlighMenuItemCommand().highlightPage(page);
        
        //Show page
        factory.createShowPageCommand().showPage(page, true);
    }

}
