/*
 * Receives the blocks built by ContentApiCall, on that call's worker thread.
 */
package nl.cyrator.logic.pages.content;

import nl.cyrator.logic.pages.blocks.BlockCollection;

public interface ContentCallback {
    void process(BlockCollection blockCollection);
}
