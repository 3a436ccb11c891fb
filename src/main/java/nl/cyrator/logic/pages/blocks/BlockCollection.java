/*
 * Holds a page's content blocks in order and builds them from a JSON array using a factory chosen
 * per block "type". The same order is kept when each block creates its view and when the page's
 * positioning is decided.
 */
package nl.cyrator.logic.pages.blocks;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import nl.cyrator.logic.pages.positioning.Positioning;
import nl.cyrator.logic.pages.positioning.PositioningFactory;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BlockCollection implements Iterable<ContentBlock>, Serializable {

    private static final long serialVersionUID = 6172545738592862326L;

    /**
     * The list comes from Arrays.asList, so its size is fixed: set works, but adding or removing
     * throws UnsupportedOperationException.
     */
    protected List<ContentBlock> items;

    public static BlockCollection fromJSON(BlockFactoryFactory factory, JSONArray blocks) throws JSONException {
        ContentBlock[] contentBlocks = new ContentBlock[blocks.length()];
        // Each entry's "type" selects a BlockFactory, and that factory then builds the block from
        // the whole entry object. The array index is kept, so the blocks stay in JSON order.
        for (int i = 0; i < blocks.length(); i++) {
            JSONObject blockData = blocks.getJSONObject(i);
            BlockFactory blockFactory = factory.create(blockData.getString("type"));
            contentBlocks[i] = blockFactory.create(blockData);
        }
        return new BlockCollection(contentBlocks);
    }

    public BlockCollection(ContentBlock[] blocks) {
        // The list is backed by the given array, so later writes to that array show up in the
        // collection and the reverse.
        items = Arrays.asList(blocks);
    }

    public ContentBlock get(int index) {
        return items.get(index);
    }

    public ContentBlock put(int index, ContentBlock block) {
        // This replaces the block at an existing index and returns the previous one. An index
        // outside 0 to size()-1 throws.
        return items.set(index, block);
    }

    public int size() {
        return items.size();
    }

    public BlockViewCollection createContent(RuntimeDependencies runtimeDependencies) {
        ArrayList<BlockView> views = new ArrayList<>();

        for (ContentBlock block : items) {
            // One view is created per block in list order, so view i belongs to block i.
            views.add(block.createContent(runtimeDependencies));
        }

        return new BlockViewCollection(views);
    }

    /**
     * A collection is fixed as soon as one of its blocks is fixed, otherwise it scrolls.
     */
    public Positioning.Position positioning() {
        PositioningFactory positioningFactory = new PositioningFactory();
        // The scan stops at the first fixed block. With three blocks where the second is FIXED,
        // two are checked and FIXED is returned. An empty collection gives SCROLLABLE.
        for (ContentBlock block : this.items) {
            Positioning.Position blockPosition = positioningFactory.createByBlock(block).getPosition();
            if (blockPosition == Positioning.Position.FIXED) {
                return Positioning.Position.FIXED;
            }
        }
        return Positioning.Position.SCROLLABLE;
    }

    @Override
    public Iterator<ContentBlock> iterator() {
        return items.iterator();
    }

}
