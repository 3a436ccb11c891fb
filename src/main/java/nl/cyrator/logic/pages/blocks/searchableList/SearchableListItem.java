/*
 * One searchable list entry: the strings it can be found by, its per-filter values, and the nested
 * blocks shown for it. Items order by sortValue and are grouped by indexValue in
 * SearchableListItemCollection. The block views are built on first request and reused after that,
 * together with the notification provider and reference store this item was given.
 */
package nl.cyrator.logic.pages.blocks.searchableList;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import nl.cyrator.logic.messagebus.MessageBus;
import nl.cyrator.logic.notifications.local.LocalNotificationProvider;
import nl.cyrator.logic.pages.blocks.BlockCollection;
import nl.cyrator.logic.pages.blocks.BlockReferenceStore;
import nl.cyrator.logic.pages.blocks.BlockViewCollection;
import nl.cyrator.logic.pages.blocks.RuntimeDependencies;
import nl.cyrator.logic.pages.blocks.ThreadHandler;
import nl.cyrator.logic.pages.blocks.ViewFactoryFactory;
import nl.cyrator.logic.pages.contexts.BaseContext;

public class SearchableListItem implements Serializable,
		Comparable<SearchableListItem> {

	private static final long serialVersionUID = 4177964885807775691L;
	private final String sortValue;
	private final String indexValue;
	private final List<String> values;
	private final Map<String, List<String>> filterValues;
	private final BlockCollection blocks;
	private final LocalNotificationProvider localNotificationProvider;
	private final BlockReferenceStore referenceStore;
	/**
	 * Cache of built views. It is not final because createContent fills it lazily.
	 */
	private BlockViewCollection views;
	private final String context;

	public SearchableListItem(String sortValue, String indexValue,
			List<String> values, Map<String, List<String>> filterValues,
			BlockCollection blocks,
			LocalNotificationProvider localNotificationProvider,
			BlockReferenceStore referenceStore, String context) {
		this.sortValue = sortValue;
		this.indexValue = indexValue;
		this.values = values;
		this.filterValues = filterValues;
		this.blocks = blocks;
		this.localNotificationProvider = localNotificationProvider;
		this.referenceStore = referenceStore;
		this.context = context;
	}

	public String getIndexValue() {
		return indexValue;
	}

	/**
	 * Case-insensitive substring test over all values; a value of "*" matches any condition. For
	 * example, values ["Apple Pie"] match "pie" but not "tart", and an empty values list never
	 * matches.
	 */
	public boolean matches(String condition) {
		boolean result = false;
		for (String value : values) {
			if (value.toLowerCase().contains(condition.toLowerCase())
					|| value.equals("*")) {
				result = true;
				break;
			}
		}
		return result;
	}

	public BlockViewCollection createContent(ThreadHandler handler,
			ViewFactoryFactory viewFactoryFactory, BaseContext context,
			MessageBus messageBus) {
		// Built once. Later calls return the same views even if they pass a different handler,
		// factory or context.
		if (views == null) {
			views = blocks.createContent(new RuntimeDependencies(handler,
					viewFactoryFactory, context, messageBus,
					localNotificationProvider, this.referenceStore));
		}
		return views;
	}

	public String getContext(){
		return this.context;
	}
	
	/**
	 * The hash comes from the values list text only. equals is not overridden, so equality stays
	 * by identity.
	 */
	@Override
	public int hashCode() {
		return values.toString().hashCode();
	}

	/**
	 * Plain String comparison on sortValue, so ordering is case-sensitive: "B" sorts before "a".
	 */
	public int compareTo(SearchableListItem other) {
		return sortValue.compareTo(other.sortValue);
	}

	/**
	 * Returns null when the item has no values for that filter key.
	 */
	public List<String> getValuesForFilter(String key) {
		return filterValues.get(key);
	}
}
