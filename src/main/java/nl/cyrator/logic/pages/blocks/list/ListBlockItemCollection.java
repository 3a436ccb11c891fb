/*
 * An ordered, serializable, iterable holder for list entries. It is backed by a mutable list that
 * is filled from the constructor's array.
 */
package nl.cyrator.logic.pages.blocks.list;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class ListBlockItemCollection implements Iterable<ListBlockItem>, Serializable {

    private static final long serialVersionUID = -8328200850349084742L;
    private final List<ListBlockItem> items;
    
    public ListBlockItemCollection(ListBlockItem[] items) {
        // Wrapping the array in a new ArrayList means later writes to the caller's array do not
        // show up here.
        this.items = new ArrayList<>(Arrays.asList(items));
    }

    public ListBlockItem get(int i) {
        return items.get(i);
    }
    
    /**
     * Returns the backing list itself, so any change made through it also changes this collection.
     */
    public List<ListBlockItem> toList() {
        return items;
    }

    public int size() {
        return items.size();
    }

    @Override
    public Iterator<ListBlockItem> iterator() {
        return items.iterator();
    }
    
    

}
