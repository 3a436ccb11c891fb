/*
 * Wraps a menu item array as a fixed-size list view. get, size, iteration and toList all read this
 * same list, so changes made through the array or through set show up everywhere, and add or
 * remove throw.
 */
package nl.cyrator.logic.menu;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class MenuItemCollection implements Iterable<MenuItem>, Serializable {
    private static final long serialVersionUID = -2187331458159003622L;

    private List<MenuItem> items;

	public MenuItemCollection(MenuItem[] items) {
		this.items = Arrays.asList(items);
	}

	public MenuItem get(int index) {
		return this.items.get(index);
	}

	public int size() {
		return this.items.size();
	}

	@Override
	public Iterator<MenuItem> iterator() {
		return this.items.iterator();
	}

	public List<MenuItem> toList() {
		return this.items;
	}
}
