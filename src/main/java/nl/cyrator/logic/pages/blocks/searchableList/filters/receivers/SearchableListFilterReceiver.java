/*
 * Keeps the full item list plus a collection of filter blocks, and narrows the list to the items
 * that every filter accepts. filter() sends that narrowed list to the search receiver, which then
 * applies the current search text. It also reports the total count of active filters to the view.
 * replaceItems swaps in a new source list and filters it at once, while reset only calls
 * resetFilter on each block and does not call filter() itself. Every block in filtersBlocks is
 * cast to SearchableListFilterBlock, so a block of any other type throws ClassCastException.
 */
package nl.cyrator.logic.pages.blocks.searchableList.filters.receivers;

import com.google.j2objc.annotations.Weak;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import nl.cyrator.logic.pages.blocks.BlockCollection;
import nl.cyrator.logic.pages.blocks.ContentBlock;
import nl.cyrator.logic.pages.blocks.searchableList.SearchableListItem;
import nl.cyrator.logic.pages.blocks.searchableList.SearchableListItemCollection;
import nl.cyrator.logic.pages.blocks.searchableList.SearchableListView;
import nl.cyrator.logic.pages.blocks.searchableList.filters.SearchableListFilterBlock;
import nl.cyrator.logic.pages.blocks.searchableList.receivers.SearchableListSearchReceiver;

/**
 * This receiver will apply the filters this class contains on the entire list
 */
public class SearchableListFilterReceiver implements Serializable {
    /**
     * Not final because replaceItems swaps in a new list; getFilteredItems always reads the
     * current one.
     */
    private SearchableListItemCollection listItems;
    private final BlockCollection filtersBlocks;
    @Weak
    private final SearchableListView view;
    private final SearchableListSearchReceiver searchReceiver;

    public SearchableListFilterReceiver(
            SearchableListItemCollection listItems,
            BlockCollection filtersBlocks,
            SearchableListView view,
            SearchableListSearchReceiver searchReceiver) {
        this.listItems = listItems;
        this.filtersBlocks = filtersBlocks;
        this.view = view;
        this.searchReceiver = searchReceiver;
    }

    /**
     * Reset all the filters
     */
    public void reset() {
        for (ContentBlock block : filtersBlocks) {
            ((SearchableListFilterBlock)block).resetFilter();
        }
    }

    /**
     * Replace the items we are filtering, and filter them
     *
     * @param items A list of items
     */
    public void replaceItems(SearchableListItemCollection items) {
        this.listItems = items;
        filter();
    }

    public void filter() {
        // The search receiver is updated first, so the search text is applied to the filtered
        // items and not to the full list.
        searchReceiver.replaceItems(new SearchableListItemCollection(getFilteredItems()));
        // Sums getNumberActiveFilters over all blocks; for example, blocks reporting 2 and 1 give
        // "3", and with no blocks the view gets "0".
        Integer numberActiveFilters = 0;

        for (ContentBlock block : filtersBlocks) {
            numberActiveFilters = numberActiveFilters + ((SearchableListFilterBlock)block).getNumberActiveFilters();
        }

        view.setNumberActiveFilters(numberActiveFilters.toString());
    }

    public List<SearchableListItem> getFilteredItems() {
        List<SearchableListItem> filteredItems = new ArrayList<>();

        for (SearchableListItem item : listItems.getAllAsList()) {
            // Starts as true, so with no filter blocks every item is kept. Once a filter rejects
            // the item, later filters are skipped. Each filter receives the item's values for the
            // key that the filter's getFilterFor returns.
            Boolean display = true;

            // Go through each filter
            for (ContentBlock block : filtersBlocks) {
                // If we haven't filtered it yet
                if (display) {
                    // Filter
                    display = ((SearchableListFilterBlock)block).filter(item.getValuesForFilter(((SearchableListFilterBlock)block).getFilterFor()));
                }
            }

            // Append the item if we dont need to filter it
            if (display) {
                filteredItems.add(item);
            }
        }

        return filteredItems;
    }
}
