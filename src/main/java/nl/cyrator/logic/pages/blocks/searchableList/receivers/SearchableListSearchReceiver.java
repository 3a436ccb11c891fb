package nl.cyrator.logic.pages.blocks.searchableList.receivers;

import com.google.j2objc.annotations.Weak;

import java.util.Set;

import nl.cyrator.logic.pages.blocks.searchableList.SearchableListItemCollection;
import nl.cyrator.logic.pages.blocks.searchableList.SearchableListView;
import nl.cyrator.logic.pages.blocks.searchableList.listeners.SearchableListItemClickListener;

public class SearchableListSearchReceiver {
    /**
     * Starts empty and keeps the last search text, so replaceItems can rerun the same search on
     * the new item set.
     */
    private String needle = "";
    private SearchableListItemCollection items;
    /**
     * The full list used to tell whether every item is shown; replaceItems never changes it, as
     * its items may be filtered, so a refresh hands the new full list to replaceOriginalItems.
     */
    private SearchableListItemCollection originalitems;
    @Weak
    private final SearchableListView view;
    private final Set<SearchableListSearchReceiverNotifier> notifiers;
    private final Set<SearchableListItemClickListener> itemClickListeners;

    public SearchableListSearchReceiver(SearchableListItemCollection items, SearchableListView view, Set<SearchableListSearchReceiverNotifier> notifiers, Set<SearchableListItemClickListener> itemClickListeners) {
        this.items = items;
        this.originalitems = items;
        this.view = view;
        this.notifiers = notifiers;
        this.itemClickListeners = itemClickListeners;
    }

    public void search(String needle) {
        this.needle = needle;

        SearchableListItemCollection filteredItems = items.search(needle);

        view.replaceItems(filteredItems, itemClickListeners);

        for (SearchableListSearchReceiverNotifier notifier : notifiers) {
            // The second argument is true only when the search result has as many items as the
            // original collection, meaning nothing is hidden by search or filters.
            notifier.replaceItems(filteredItems, filteredItems.size() == originalitems.size());
        }
    }

    /**
     * Replace the items we are filtering right now
     *
     * @param items A list of items
     */
    public void replaceItems(SearchableListItemCollection items) {
        this.items = items;
        search(this.needle);
    }

    /**
     * Replace the full list, before its items are filtered and searched
     *
     * @param items The full list of items
     */
    public void replaceOriginalItems(SearchableListItemCollection items) {
        this.originalitems = items;
    }
}
