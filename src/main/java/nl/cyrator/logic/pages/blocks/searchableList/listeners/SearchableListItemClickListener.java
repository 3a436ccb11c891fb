package nl.cyrator.logic.pages.blocks.searchableList.listeners;

import nl.cyrator.logic.pages.blocks.searchableList.SearchableListItem;

/**
 * A listener that will be notified when an item has been clicked
 */
public interface SearchableListItemClickListener {
    /**
     * Called with the item that was clicked.
     */
    void clicked(SearchableListItem item);
}
