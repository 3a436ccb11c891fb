/*
 * Mutable, iterable list of beacon list items. The constructor copies the given array into an
 * ArrayList so items can later be cleared or added.
 */
package nl.cyrator.logic.pages.blocks.beaconList;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class BeaconListItemCollection implements Iterable<BeaconListItem>, Serializable{

	private static final long serialVersionUID = -6345554838501880333L;
	private final List<BeaconListItem> items;

	public BeaconListItemCollection(BeaconListItem[] possibleItems) {
		items = new ArrayList<BeaconListItem>(Arrays.asList(possibleItems));
	}

	public BeaconListItem get(int position) {
		return items.get(position);
	}

	/**
	 * Returns the backing list itself, so changes made through it change this collection.
	 */
	public List<BeaconListItem> toList() {
		return items;
	}

	public int getSize() {
		return items.size();
	}

	public void clear() {
		items.clear();
	}

	public void addAll(BeaconListItemCollection possibleItems2) {
		// Inserts the other collection's items at the front, ahead of existing ones, keeping their
		// order.
		items.addAll(0, possibleItems2.toList());
	}

	@Override
	public Iterator<BeaconListItem> iterator() {
		return items.iterator();
	}

}
