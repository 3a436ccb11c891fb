/*
 * Declares what a searchable list screen must offer the logic layer. This covers swapping in a new
 * item set, registering receivers for search, refresh and filters, switching index and section
 * display on or off, and applying theming either whole or value by value. It also covers showing
 * and toggling a filter screen built from filter block views, and displaying a result count.
 */
package nl.cyrator.logic.pages.blocks.searchableList;

import java.util.Set;

import nl.cyrator.logic.images.Image;
import nl.cyrator.logic.pages.blocks.BlockView;
import nl.cyrator.logic.pages.blocks.BlockViewCollection;
import nl.cyrator.logic.pages.blocks.searchableList.filters.listeners.SearchableListFilterClickListener;
import nl.cyrator.logic.pages.blocks.searchableList.filters.receivers.SearchableListFilterChangedReceiver;
import nl.cyrator.logic.pages.blocks.searchableList.filters.receivers.SearchableListFilterReceiver;
import nl.cyrator.logic.pages.blocks.searchableList.listeners.SearchableListItemClickListener;
import nl.cyrator.logic.pages.blocks.searchableList.receivers.SearchableListRefreshReceiver;
import nl.cyrator.logic.pages.blocks.searchableList.receivers.SearchableListSearchReceiver;
import nl.cyrator.logic.theming.InvitadoColor;
import nl.cyrator.logic.theming.InvitadoFont;

public interface SearchableListView extends BlockView {
    /**
     * Takes the same two arguments as SearchableListApiCallback.process, so a callback can pass a
     * freshly loaded collection and its click listeners straight through.
     */
    void replaceItems(SearchableListItemCollection items, Set<SearchableListItemClickListener> itemClickListeners);

    void listenForSearch(SearchableListSearchReceiver receiver);

    void listenForRefresh(SearchableListRefreshReceiver receiver);

    void listenForFilter(SearchableListFilterReceiver receiver, SearchableListFilterClickListener filterChangedReceiver);

    void showIndex(boolean showIndex);

    void showSections(boolean showSections);

    void stopRefreshing();

    /**
     * Hands over the whole SearchableListTheming, whereas the setters below take single, already
     * resolved values or texts.
     */
    void applyTheme(SearchableListTheming theming);

    void showSearchContent(String searchPlaceholder, String keyboardTitle);

    void setFilterIcon(Image icon);

    void setFilterLabel(String text);

    /**
     * Takes a String rather than a number, so the caller formats the active-filter count before
     * passing it.
     */
    void setNumberActiveFilters(String text);

    void setFilterTitle(String text);

    void setFilterLabelColor(InvitadoColor filterLabelColor);

    void setFilterLabelFont(InvitadoFont filterLabelFont);

    void setNumberActiveFiltersColor(InvitadoColor numberActiveFiltersColor);

    void setNumberActiveFiltersFont(InvitadoFont numberActiveFiltersFont);

    void setFilterTitleColor(InvitadoColor filterTitleColor);

    void setDetailTitleText(String detailTitleText);

    void setDetailTitleColor(InvitadoColor detailTitleColor);

    void setDetailTitleFont(InvitadoFont detailTitleFont);

    void setCloseFilterIcon(Image closeFilterIcon);

    void setClearFilterText(String clearFilterText);

    void setClearFilterColor(InvitadoColor clearFilterColor);

    void setClearFilterFont(InvitadoFont clearFilterFont);

    void setFilterTitleFont(InvitadoFont filterTitleFont);

    void setButtonText(String buttonText);

    void setButtonColor(InvitadoColor buttonColor);

    void setButtonFont(InvitadoFont buttonFont);

    void setButtonTextColor(InvitadoColor buttonTextColor);

    void setButtonBackgroundColor(InvitadoColor buttonBackgroundColor);

    void setFilterBackgroundColor(InvitadoColor filterBackgroundColor);

    /**
     * The SearchableListFilterChangedReceiver here is the same type that
     * FilterBlockView.listenForChanges accepts, so it can be passed on to each filter block view.
     */
    void showFilterBlocks(BlockViewCollection blockViewCollection, SearchableListFilterChangedReceiver filterChangedReceiver);

    void toggleFilterScreen();

    /**
     * The count is a boxed Integer, so implementations must allow for null.
     */
    void updateResultCount(Integer count);
}
