/*
 * Immutable holder of the parsed options of a searchable list block. SearchableListBlockFactory
 * fills it once, and SearchableListBlock reads it when it builds and configures the view.
 */
package nl.cyrator.logic.pages.blocks.searchableList;

import nl.cyrator.logic.pages.blocks.BlockCollection;

public class SearchableListData {

	public final boolean refreshable;
	/**
	 * The address the refresh receiver reloads items from; it is only read when refreshable is
	 * true.
	 */
	public final String url;
	public final String hint;
	public final SearchableListItemCollection items;
	public final String noItems;
	public final boolean showIndex;
	public final boolean showSections;
	public final String chosen_filter_label;
	public final String filterTitle;
	public final String filterButtonText;
	public final String clearFilterText;
	/**
	 * Never null when built by the factory. It is empty when the JSON has no filters, which leaves
	 * the filter UI unconfigured.
	 */
	public final BlockCollection filters;
	public final String customClass;

	public SearchableListData(boolean refreshable, String url, String hint,
			SearchableListItemCollection items, String noItems,
			boolean showIndex, boolean showSections,
			String chosen_filter_label, String filterTitle,
			String filterButtonText, String clearFilterText,
			BlockCollection filters, String customClass) {
		this.refreshable = refreshable;
		this.url = url;
		this.hint = hint;
		this.items = items;
		this.noItems = noItems;
		this.showIndex = showIndex;
		this.showSections = showSections;
		this.chosen_filter_label = chosen_filter_label;
		this.filterTitle = filterTitle;
		this.filterButtonText = filterButtonText;
		this.clearFilterText = clearFilterText;
		this.filters = filters;
		this.customClass = customClass;
	}
}
