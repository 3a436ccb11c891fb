package nl.cyrator.logic.pages.blocks.searchableList.filters.receivers;

import com.google.j2objc.annotations.Weak;

import nl.cyrator.logic.pages.blocks.searchableList.SearchableListView;

/**
 * A class that will notify the view if the filter has changed
 */
public class SearchableListFilterChangedReceiver {
    @Weak
    private final SearchableListView view;
    /**
     * Used only to compute the filtered item count when the filter changes.
     */
    private final SearchableListFilterReceiver receiver;

    public SearchableListFilterChangedReceiver(SearchableListView view, SearchableListFilterReceiver receiver) {
        this.view = view;
        this.receiver = receiver;
    }

    /**
     * When the filter has changed notify the views with the amount of items that will be shown
     */
    public void changed() {
        // Recomputes the filtered list on every change instead of caching it, so the count always
        // matches the current filter state even before filter() is applied.
        view.updateResultCount(receiver.getFilteredItems().size());
    }
}
