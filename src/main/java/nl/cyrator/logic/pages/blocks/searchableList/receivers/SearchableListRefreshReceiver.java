/*
 * Holds everything needed to download the list again, and refresh() starts a SearchableListApiCall
 * for the stored url. The call gets a new SearchableListItemsCallback that is wired to the view,
 * the thread handler and both the search and filter receivers, so downloaded items can reach the
 * list through them. The factory, guest provider and click listeners go to the API call itself.
 * Nothing is downloaded until refresh() is called.
 */
package nl.cyrator.logic.pages.blocks.searchableList.receivers;

import java.util.Set;

import nl.cyrator.logic.guests.GuestProvider;
import nl.cyrator.logic.pages.blocks.BlockFactoryFactory;
import nl.cyrator.logic.pages.blocks.ThreadHandler;
import nl.cyrator.logic.pages.blocks.searchableList.SearchableListItemsCallback;
import nl.cyrator.logic.pages.blocks.searchableList.SearchableListView;
import nl.cyrator.logic.pages.blocks.searchableList.api.SearchableListApiCall;
import nl.cyrator.logic.pages.blocks.searchableList.filters.receivers.SearchableListFilterReceiver;
import nl.cyrator.logic.pages.blocks.searchableList.listeners.SearchableListItemClickListener;

/**
 * This receiver will download fresh items from the api
 */
public class SearchableListRefreshReceiver {
    private final BlockFactoryFactory factory;
    private final String url;
    private final SearchableListView view;
    private final ThreadHandler handler;
    private final GuestProvider guestProvider;
    private final Set<SearchableListItemClickListener> itemClickListeners;
    private final SearchableListSearchReceiver searchReceiver;
    private final SearchableListFilterReceiver filterReceiver;

    public SearchableListRefreshReceiver(
            BlockFactoryFactory factory,
            String url,
            SearchableListView view,
            ThreadHandler handler,
            GuestProvider guestProvider,
            Set<SearchableListItemClickListener> itemClickListeners,
            SearchableListSearchReceiver searchReceiver,
            SearchableListFilterReceiver filterReceiver) {
        this.factory = factory;
        this.url = url;
        this.view = view;
        this.handler = handler;
        this.guestProvider = guestProvider;
        this.itemClickListeners = itemClickListeners;
        this.searchReceiver = searchReceiver;
        this.filterReceiver = filterReceiver;
    }

    /**
     * Download fresh items from the api
     */
    public void refresh() {
        // Each refresh builds a new callback and API call and calls start() on it; this receiver
        // keeps no reference to either.
        new SearchableListApiCall(
                factory,
                url,
                new SearchableListItemsCallback(view, handler, searchReceiver, filterReceiver),
                guestProvider,
                itemClickListeners
        ).start();
    }
}
