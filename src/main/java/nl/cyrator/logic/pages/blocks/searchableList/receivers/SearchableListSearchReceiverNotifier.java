package nl.cyrator.logic.pages.blocks.searchableList.receivers;

import nl.cyrator.logic.pages.blocks.searchableList.SearchableListItemCollection;

/**
 * Any class which is a notifier with this interface will be called when the search receiver has found new items
 */
public interface SearchableListSearchReceiverNotifier {
    /**
     * Replace the items
     *
     * @param items that we found in this search
     */
    void replaceItems(SearchableListItemCollection items, boolean allItemsShown);

    /**
     * Display the filter screen
     */
    void showFilterScreen();
}
