/*
 * Receives the collection loaded by SearchableListApiCall together with the click listeners given
 * to that call, on the thread that ran it.
 */
package nl.cyrator.logic.pages.blocks.searchableList.api;

import java.util.Set;

import nl.cyrator.logic.pages.blocks.searchableList.SearchableListItemCollection;
import nl.cyrator.logic.pages.blocks.searchableList.listeners.SearchableListItemClickListener;

public interface SearchableListApiCallback {
    void process(SearchableListItemCollection items, Set<SearchableListItemClickListener> itemClickListeners);
}
