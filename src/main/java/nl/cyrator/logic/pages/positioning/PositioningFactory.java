/*
 * Maps a content block to its Positioning by type string. Delayed and referenced blocks get
 * wrappers that ask the block itself, and any other type goes through createByAlias.
 */
package nl.cyrator.logic.pages.positioning;

import nl.cyrator.logic.pages.blocks.ContentBlock;
import nl.cyrator.logic.pages.blocks.delayed.DelayedBlock;
import nl.cyrator.logic.pages.blocks.referenced.ReferencedBlock;

public class PositioningFactory {
    public Positioning createByBlock(final ContentBlock block) {
        if (block.getType().equals("delayed")) {
            // The cast assumes a block typed "delayed" is a DelayedBlock; any other class throws
            // ClassCastException.
            return new DelayedPositioning(this, (DelayedBlock)block);
        } else if (block.getType().equals("referenced")) {
            return new ReferencedPositioning(this, (ReferencedBlock)block);
        }

        return this.createByAlias(block.getType());
    }

    public Positioning createByAlias(final String blockType) {
        // Matching is exact and case-sensitive: "feed" yields FixedPositioning, while "Feed" or
        // any unlisted type falls through to scrollable.
        switch (blockType) {
            case "beaconList":
            case "commentDetails":
            case "feed":
            case "floorplan":
            case "html5":
            case "ratingDetail":
            case "QRScan":
            case "searchableList":
                return new FixedPositioning();
        }

        return new ScrollablePositioning();
    }
}
