/*
 * View side of a filter block. It can reset its filters and report filter changes to a
 * SearchableListFilterChangedReceiver.
 */
package nl.cyrator.logic.pages.blocks.searchableList.filters;

import nl.cyrator.logic.pages.blocks.BlockView;
import nl.cyrator.logic.pages.blocks.searchableList.filters.receivers.SearchableListFilterChangedReceiver;

public interface FilterBlockView extends BlockView {
    void resetFilters();

    void listenForChanges(SearchableListFilterChangedReceiver receiver);
}
