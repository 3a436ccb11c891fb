/*
 * Ordered, growable list of feed items, with helpers that read the ids at each end of the list and
 * that build every item's views ahead of time.
 */
package nl.cyrator.logic.pages.blocks.feed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import nl.cyrator.logic.pages.blocks.RuntimeDependencies;

public class FeedItemCollection implements Iterable<FeedItem>, Serializable {
	private static final long		serialVersionUID	= 589015814535931548L;

	private final List<FeedItem>	items;
	private int						lastId;

	public FeedItemCollection() {
		this.items = new ArrayList<FeedItem>();
	}

	public FeedItemCollection(FeedItem[] items) {
		// Copied into an ArrayList because the Arrays.asList view cannot grow, and the addAll
		// methods below insert into it.
		this.items = new ArrayList<FeedItem>(Arrays.asList(items));
	}

	public FeedItem get(int index) {
		return this.items.get(index);
	}

	public List<FeedItem> toList() {
		// Returns the backing list itself, so changes made through it change this collection.
		return this.items;
	}

	public int size() {
		return this.items.size();
	}

	public void addAll(int i, FeedItemCollection items) {
		// Inserts the other collection's items starting at index i and shifts the existing items
		// toward the end.
		this.items.addAll(i, items.toList());
	}

	public void addAll(FeedItemCollection items) {
		this.items.addAll(items.toList());
	}

	public void clear() {
		this.items.clear();
	}

	/**
	 * Id of the item at index 0, or 0 when empty. With ids [12, 9, 5] this returns 12, while
	 * getFirstId returns 5.
	 */
	public int getLastId() {
		if (this.items.size() == 0) {
			return 0;
		}

		return this.items.get(0).getId();
	}

	public int getFirstId() {
		if (this.items.size() == 0) {
			return 0;
		}

		return this.items.get(this.items.size() - 1).getId();
	}

	@Override
	public Iterator<FeedItem> iterator() {
		return this.items.iterator();
	}

	/**
	 * Builds and caches each item's views. Items with id -1 are rebuilt on every call.
	 */
	public void prepare(RuntimeDependencies deps) {
		for (final FeedItem item : this.items) {
			item.createContent(deps.handler, deps.factory, deps.context, deps.messageBus);
		}
	}
}
