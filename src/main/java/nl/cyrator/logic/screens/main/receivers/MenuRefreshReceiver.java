package nl.cyrator.logic.screens.main.receivers;

import java.util.ArrayList;
import java.util.List;

import nl.cyrator.logic.menu.AdditionalMenuItem;
import nl.cyrator.logic.menu.MenuItemCollection;
import nl.cyrator.logic.prefetcher.PrefetcherCallback;
import nl.cyrator.logic.prefetcher.fetchers.parallel.ParallelFetcher;
import nl.cyrator.logic.prefetcher.fetchers.single.SingleFetcher;
import nl.cyrator.logic.screens.main.InvitadoMainCommandFactory;
import nl.cyrator.logic.screens.main.MainScreenDependencies;

/**
 * Class that handles the refreshing of the menu and the menu items
 * 
 */
public class MenuRefreshReceiver {
    
    private final MainScreenDependencies deps;

    /**
     * Construct the receiver
     * 
     * @param deps object with all dependencies for this receiver
     */
    public MenuRefreshReceiver(MainScreenDependencies deps) {
        this.deps = deps;
    }
    
    /**
     * Prefetch the menu
     * 
     * @param callback callback that gets executed when the prefetching finished
     */
    public void refresh(final MenuRefreshReceiverCallback callback) {
        //Prefetch menu and pages
        deps.prefetcher.prefetch(
                new ParallelFetcher(
                        new SingleFetcher("menu", deps.menuProvider),
                        new SingleFetcher("pages", deps.pageProvider)
                        )
                );
        
        //Attach callback to execute the refresh event
        deps.prefetcher.exchangeCallback(new PrefetcherCallback() {

            // Runs the caller's callback once the prefetcher reports that both the menu and the
            // pages have been fetched.
            @Override
            public void finish() {
                callback.run();
            }
            
        });
    }
    
    /**
     * Get all additional menu items (ie guest editable properties and logout option)
     * 
     * @param factory the factory to spawn the commands that will move the app to other modules
     * @return list of additional menu items
     */
    public List<AdditionalMenuItem> getAdditionalMenuItems(InvitadoMainCommandFactory factory) {
        // A new list is built on every call, and it is empty when the provider offers neither
        // item.
        List<AdditionalMenuItem> items = new ArrayList<AdditionalMenuItem>();
        
        //Add edit profile option
        AdditionalMenuItem item = deps.menuProvider.provideEditProfileItem();
        
        // The edit profile item is optional, so it is listed only when the provider supplies it,
        // and it always comes before logout.
        if (item != null) {
            item.setListener(new ProfileClickReceiver(factory));
            items.add(item);
        }

        //Add Logout option
        item = deps.menuProvider.provideLogoutItem();
        
        if (item != null) {
            // Each call creates a new LogoutClickReceiver, and every one registers itself with
            // InvitadoApplication in its constructor.
            item.setListener(new LogoutClickReceiver(factory, deps.registry));
            items.add(item);
        }
        
        return items;
    }
    
    /**
     * Get the collection of menu items
     * 
     * @return collection of menu items
     */
    public MenuItemCollection getMenuItemCollection() {
        // Reads the provider's current collection, so it reflects the last completed refresh.
        return deps.menuProvider.provide();
    }

}
