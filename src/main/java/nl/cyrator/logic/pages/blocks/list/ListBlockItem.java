/*
 * One list entry. It holds the blocks parsed for that entry and renders all of them with the given
 * runtime dependencies when the list view is built.
 */
package nl.cyrator.logic.pages.blocks.list;

import nl.cyrator.logic.pages.blocks.BlockCollection;
import nl.cyrator.logic.pages.blocks.BlockViewCollection;
import nl.cyrator.logic.pages.blocks.RuntimeDependencies;

public class ListBlockItem {

    private final BlockCollection blocks;
    
    public ListBlockItem(BlockCollection blocks) {
        this.blocks = blocks;
    }
    
    public BlockViewCollection createContent(RuntimeDependencies dependencies) {
        return blocks.createContent(dependencies);
    }
    
    
}
