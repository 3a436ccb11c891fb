/*
 * Builds the on-screen searchable list. createContent gets a list view from the view factory,
 * themes it, fills it with all items, and wires a search receiver that narrows the items as the
 * user types. When the data holds filter blocks, it also builds a filter receiver that shares the
 * same items and search receiver, configures the filter panel from theming and data texts, and
 * fires one change so the filter state is applied before the view is returned. The same notifier
 * set and click-listener set are passed to every receiver created here.
 */
package nl.cyrator.logic.pages.blocks.searchableList;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

import nl.cyrator.logic.pages.blocks.BlockView;
import nl.cyrator.logic.pages.blocks.ContentBlock;
import nl.cyrator.logic.pages.blocks.RuntimeDependencies;
import nl.cyrator.logic.pages.blocks.searchableList.filters.SearchableListFilterBlock;
import nl.cyrator.logic.pages.blocks.searchableList.filters.listeners.SearchableListFilterClickListener;
import nl.cyrator.logic.pages.blocks.searchableList.filters.receivers.SearchableListFilterChangedReceiver;
import nl.cyrator.logic.pages.blocks.searchableList.filters.receivers.SearchableListFilterReceiver;
import nl.cyrator.logic.pages.blocks.searchableList.listeners.SearchableListItemClickListener;
import nl.cyrator.logic.pages.blocks.searchableList.receivers.SearchableListRefreshReceiver;
import nl.cyrator.logic.pages.blocks.searchableList.receivers.SearchableListSearchReceiver;
import nl.cyrator.logic.pages.blocks.searchableList.receivers.SearchableListSearchReceiverNotifier;

public class SearchableListBlock implements ContentBlock, Serializable {

	private static final long serialVersionUID = -8875408292349416816L;
	/**
	 * Transient, so they are not serialized. They are filled through the add methods and handed to
	 * the view and receivers in createContent.
	 */
	private final transient Set<SearchableListSearchReceiverNotifier> notifiers;
	private final transient Set<SearchableListItemClickListener> itemClickListeners;

	/**
	 * Protected so that subclasses can read the dependencies and the parsed options.
	 */
	protected final transient SearchableListDependencies deps;
	protected final transient SearchableListData data;

	public SearchableListBlock(SearchableListDependencies deps,
			SearchableListData data) {
		this.notifiers = new HashSet<SearchableListSearchReceiverNotifier>();
		this.itemClickListeners = new HashSet<SearchableListItemClickListener>();
		this.deps = deps;
		this.data = data;
	}

	public void addNotifier(SearchableListSearchReceiverNotifier notifier) {
		this.notifiers.add(notifier);
	}
	
	public void addItemClickListener(SearchableListItemClickListener listener) {
		this.itemClickListeners.add(listener);
	}

	/**
	 * Order matters: the theme is applied before content, and the search receiver must exist
	 * before the filter and refresh receivers, which both take it as a fallback or target.
	 */
	public BlockView createContent(RuntimeDependencies runDeps) {
		SearchableListView view = (SearchableListView) runDeps.factory
				.createSearchableListFactory(runDeps.context, runDeps.messageBus)
				.createView();
		SearchableListTheming theming = new SearchableListTheming(
				deps.themingProvider, data.customClass);
		view.applyTheme(theming);
		view.showSearchContent(data.hint, data.noItems);
		view.showIndex(data.showIndex);
		view.showSections(data.showSections);
		view.replaceItems(data.items, itemClickListeners);
		SearchableListSearchReceiver searchReceiver = new SearchableListSearchReceiver(
				data.items, view, notifiers, itemClickListeners);
		view.listenForSearch(searchReceiver);
		// Created only when at least one filter block exists. With zero filters it stays null, and
		// none of the filter UI below is configured.
		SearchableListFilterReceiver filterReceiver = data.filters.size() > 0 ? new SearchableListFilterReceiver(
				data.items, data.filters, view, searchReceiver) : null;
		// Refresh reloads items from data.url, reuses the same click listeners and hands the new
		// items to the filter receiver, if any, else to the search receiver.
		if (data.refreshable) {
			view.listenForRefresh(new SearchableListRefreshReceiver(
					deps.blockFactoryFactory, data.url, view,
					runDeps.handler, deps.guestProvider, itemClickListeners, searchReceiver, filterReceiver));
		}
		if (data.filters.size() > 0) {
			view.setFilterBackgroundColor(theming.getFilterBackgroundColor());
			view.setFilterLabel(data.chosen_filter_label);
			view.setFilterLabelColor(theming.getFilterLabelColor());
			view.setFilterLabelFont(theming.getFilterLabelFont());
			// Sums the active selections across all filter blocks. For example, filters with 2 and
			// 1 active give the label "3". Each filter must be a SearchableListFilterBlock, or the
			// cast throws ClassCastException.
			Integer activeFilterCount = 0;
			for (ContentBlock b : data.filters) {
				SearchableListFilterBlock fB = (SearchableListFilterBlock) b;
				activeFilterCount += fB.getNumberActiveFilters();
			}
			view.setNumberActiveFilters(activeFilterCount.toString());
			view.setNumberActiveFiltersColor(theming
					.getNumberActiveFiltersColor());
			view.setNumberActiveFiltersFont(theming
					.getNumberActiveFiltersFont());
			view.setFilterTitle(data.filterTitle);
			view.setFilterTitleColor(theming.getFIlterTitleColor());
			view.setFilterTitleFont(theming.getFilterTitleFont());
			view.setFilterIcon(theming.getFilterIcon());
			view.setButtonBackgroundColor(theming.getButtonBackgroundColor());
			view.setButtonColor(theming.getButtonColor());
			view.setButtonTextColor(theming.getButtonTextColor());
			view.setButtonFont(theming.getButtonTextFont());
			view.setButtonText(data.filterButtonText);
			view.setClearFilterText(data.clearFilterText);
			view.setClearFilterColor(theming.getClearFilterColor());
			view.setClearFilterFont(theming.getClearFilterFont());
			// The detail title reuses filterTitle; the data has no separate text for it.
			view.setDetailTitleText(data.filterTitle);
			view.setDetailTitleColor(theming.getDetailTitleColor());
			view.setDetailTitleFont(theming.getDetailTitleFont());
			view.setCloseFilterIcon(theming.getCloseFilterIcon());
			// Shared by all shown filter block views, so a change in any of them goes to the same
			// filter receiver.
			SearchableListFilterChangedReceiver filterChangedReceiver = new SearchableListFilterChangedReceiver(
					view, filterReceiver);
			view.showFilterBlocks(data.filters.createContent(runDeps),
					filterChangedReceiver);
			view.listenForFilter(filterReceiver,
					new SearchableListFilterClickListener(view, notifiers));
			// Fires once right after the filter views are shown and before the view is returned,
			// instead of waiting for the first user change.
			filterChangedReceiver.changed();
		}
		return view;
	}

	/**
	 * This block type has no alias and always returns null.
	 */
	public String getAlias() {
		return null;
	}

	public String getType() {
		return "searchableList";
	}
}
