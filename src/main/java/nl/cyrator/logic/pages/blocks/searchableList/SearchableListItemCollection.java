/*
 * Groups list items into sections keyed by index value; a TreeMap keeps the keys in sorted order.
 * It offers the section and row lookups a list view needs. A flat list of all items, sorted by
 * sortValue, is cached on first use. search leaves this collection untouched and returns a new one
 * built from the matching items.
 */
package nl.cyrator.logic.pages.blocks.searchableList;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class SearchableListItemCollection implements Serializable {

	private static final long serialVersionUID = -6085378959622402578L;
	private Map<String, List<SearchableListItem>> items;
	private List<SearchableListItem> list = null;

	public SearchableListItemCollection() {
		items = new TreeMap<String, List<SearchableListItem>>();
	}

	public SearchableListItemCollection(List<SearchableListItem> items) {
		this();
		for (SearchableListItem item : items) {
			String c = item.getIndexValue();
			// Items keep their input order inside each section; only the flat list is sorted by
			// sortValue.
			List<SearchableListItem> submap = this.items.get(c);
			if (submap == null) {
				submap = new ArrayList<SearchableListItem>();
			}
			submap.add(item);
			this.items.put(c, submap);
		}
		// Builds the flat list during construction, so later calls only re-sort it.
		getAllAsList();
	}

	/**
	 * Section numbers map to keys in sorted order, e.g. keys {"A","C"} make section 1 "C". An
	 * out-of-range section throws ArrayIndexOutOfBoundsException.
	 */
	public SearchableListItem get(int section, int index) {
		String c = (String) getSections()[section];
		return items.get(c).get(index);
	}

	public int sizeInSection(int section) {
		String c = (String) getSections()[section];
		return items.get(c).size();
	}

	public int size() {
		return getAllAsList().size();
	}

	public SearchableListItemCollection search(String condition) {
		List<SearchableListItem> result = new ArrayList<SearchableListItem>();
		for (Map.Entry<String, List<SearchableListItem>> set : items.entrySet()) {
			List<SearchableListItem> submap = set.getValue();
			for (SearchableListItem item : submap) {
				// An empty condition keeps every item, including ones whose values list is empty.
				if (item.matches(condition) || condition.isEmpty()) {
					result.add(item);
				}
			}
		}
		return new SearchableListItemCollection(result);
	}

	public Object[] getSections() {
		return items.keySet().toArray(new String[items.size()]);
	}

	public int countSections() {
		Object[] sections = getSections();
		return sections.length;
	}

	public String titleForHeaderInSection(int section) {
		return (String) getSections()[section];
	}

	/**
	 * Finds the section holding the item at this position of the flat sorted list, comparing by
	 * identity. It returns 0 if no section holds it.
	 */
	public int sectionForIndex(int index) {
		SearchableListItem searchedItem = getAllAsList().get(index);
		int i = 0;
		for (Map.Entry<String, List<SearchableListItem>> set : items.entrySet()) {
			for (SearchableListItem item : set.getValue()) {
				if (item.equals(searchedItem)) {
					return i;
				}
			}
			i++;
		}
		return 0;
	}

	/**
	 * Gives the offset where a section starts in key order. For sections A (2 items), B (3) and C
	 * (1), sections 0, 1 and 2 give 0, 2 and 5. A section past the end gives 0.
	 */
	public int indexForSection(int section) {
		if (section <= 0) {
			return 0;
		}
		int offset = 0;
		int i = 0;
		for (Map.Entry<String, List<SearchableListItem>> set : items.entrySet()) {
			if (i == section) {
				return offset;
			}
			offset = offset + set.getValue().size();
			i++;
		}
		return 0;
	}

	public List<SearchableListItem> getAllAsList() {
		if (list == null) {
			list = new ArrayList<SearchableListItem>();
			for (Map.Entry<String, List<SearchableListItem>> set : items.entrySet()) {
				list.addAll(set.getValue());
			}
		}
		// Re-sorted on every call, not only when first built.
		Collections.sort(list);
		return list;
	}
}
