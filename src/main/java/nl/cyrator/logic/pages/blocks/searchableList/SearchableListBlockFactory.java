/*
 * Parses a searchableList JSON block into a SearchableListBlock. The options object must hold
 * refreshable, url, hint, items and noItems, or a JSONException is thrown. The display flags
 * default to off and the filter list to empty, and the four filter texts fall back to Language
 * lookups. createItems turns each item JSON into a SearchableListItem; its nested blocks, like the
 * filter blocks, are built through the shared block factory factory.
 */
package nl.cyrator.logic.pages.blocks.searchableList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import nl.cyrator.logic.pages.blocks.BlockCollection;
import nl.cyrator.logic.pages.blocks.BlockFactory;
import nl.cyrator.logic.pages.blocks.ContentBlock;
import nl.cyrator.logic.settings.Language;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchableListBlockFactory implements BlockFactory {

	private SearchableListDependencies deps;

	public SearchableListBlockFactory(SearchableListDependencies deps) {
		this.deps = deps;
	}

	public SearchableListBlock create(JSONObject json) throws JSONException {
		JSONObject options = json.getJSONObject("options");
		String customClass = options.has("customClass") ? options
				.getString("customClass") : "";
		boolean showIndex = options.has("showIndex") ? options
				.getBoolean("showIndex") : false;
		boolean showSections = options.has("showSections") ? options
				.getBoolean("showSections") : false;
		// An empty collection rather than null, so SearchableListBlock can call size() on the
		// filters unconditionally.
		BlockCollection emptyFilters = new BlockCollection(new ContentBlock[0]);
		BlockCollection filters = options.has("filters") ? BlockCollection
				.fromJSON(deps.blockFactoryFactory,
						options.getJSONArray("filters")) : emptyFilters;
		String defaultChosenFilterLabel = Language
				.get("chosen_filter_label");
		String chosenFilterLabel = options.has("chosen_filter_label") ? options
				.getString("chosen_filter_label") : defaultChosenFilterLabel;
		String defaultFilterTitle = Language.get("filterTitle");
		String filterTitle = options.has("filterTitle") ? options
				.getString("filterTitle") : defaultFilterTitle;
		String defaultFilterButtonText = Language
				.get("filterButtonText");
		String filterButtonText = options.has("filterButtonText") ? options
				.getString("filterButtonText") : defaultFilterButtonText;
		String defaultClearFilterText = Language
				.get("clearFilterText");
		String clearFilterText = options.has("clearFilterText") ? options
				.getString("clearFilterText") : defaultClearFilterText;
		return new SearchableListBlock(deps, new SearchableListData(options
				.getBoolean("refreshable"), options.getString("url"), options
				.getString("hint"), new SearchableListItemCollection(
				createItems(options.getJSONArray("items"))), options
				.getString("noItems"), showIndex, showSections,
				chosenFilterLabel, filterTitle, filterButtonText,
				clearFilterText, filters, customClass));
	}

	public List<SearchableListItem> createItems(JSONArray array) throws JSONException {
		List<SearchableListItem> result = new ArrayList<SearchableListItem>();
		for (int i = 0; i < array.length(); i++) {
			JSONObject json = array.getJSONObject(i);
			List<String> values = new ArrayList<String>();
			// Without indexValue, the first character of value is the section key: value "Apple"
			// gives "A". An empty value string throws StringIndexOutOfBoundsException, and a
			// missing value throws JSONException.
			String indexValue = json.has("indexValue") ? json
					.getString("indexValue") : String.valueOf(json.getString(
					"value").charAt(0));
			// The default sort key is the index value prefixed to the value, e.g. "A" + "Apple" =
			// "AApple", so items sort by section first.
			String sortValue = json.has("sortValue") ? json
					.getString("sortValue") : indexValue
					+ json.getString("value");
			if (json.has("values")) {
				values = createValues(json.getJSONArray("values"));
			}
			Map<String, List<String>> filterValues = new HashMap<String, List<String>>();
			if (json.has("filterValues")) {
				filterValues = createFilterValues(json
						.getJSONArray("filterValues"));
			}
			// The main value is appended after any explicit values, so matches() searches both.
			// With neither present, the item has an empty value list and is kept only by an empty
			// search.
			if (json.has("value")) {
				values.add(json.getString("value"));
			}
			// Stays null when the item JSON has no context.
			String context = null;
			if (json.has("context")) {
				context = json.getString("context");
			}
			// "blocks" is required for every item. Each item gets its own BlockCollection but
			// shares the notification provider and reference store.
			result.add(new SearchableListItem(sortValue, indexValue, values,
					filterValues, BlockCollection.fromJSON(
							deps.blockFactoryFactory,
							json.getJSONArray("blocks")),
					deps.localNotificationProvider, deps.referenceStore,context));
		}
		return result;
	}

	private List<String> createValues(JSONArray array) throws JSONException {
		List<String> result = new ArrayList<String>();
		for (int i = 0; i < array.length(); i++) {
			result.add(array.getString(i));
		}
		return result;
	}

	/**
	 * Each entry is an object with a key and a values array. A repeated key replaces the earlier
	 * list, because HashMap.put overwrites.
	 */
	private Map<String, List<String>> createFilterValues(JSONArray array)
			throws JSONException {
		Map<String, List<String>> result = new HashMap<String, List<String>>();
		for (int i = 0; i < array.length(); i++) {
			JSONObject blocksString = array.getJSONObject(i);
			List<String> filterValues = new ArrayList<String>();
			JSONArray values = blocksString.getJSONArray("values");
			for (int j = 0; j < values.length(); j++) {
				filterValues.add(values.getString(j));
			}
			result.put(blocksString.getString("key"), filterValues);
		}
		return result;
	}
}
