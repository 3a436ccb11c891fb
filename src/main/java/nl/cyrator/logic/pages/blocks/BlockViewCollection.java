/*
 * An ordered list of block views; the constructor copies the given list's elements into this one.
 */
package nl.cyrator.logic.pages.blocks;

import java.util.ArrayList;
import java.util.List;

/**
 * The views of a block list, in block order.
 */
public class BlockViewCollection extends ArrayList<BlockView> {

    private static final long serialVersionUID = 4406212865120943873L;

    public BlockViewCollection(List<BlockView> views) {
        super(views);
    }
}
