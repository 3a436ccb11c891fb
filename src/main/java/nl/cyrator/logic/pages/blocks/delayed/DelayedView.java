/*
 * Platform view of a delayed block. DelayedContentCallback calls disableLoader and then
 * showBlocks.
 */
package nl.cyrator.logic.pages.blocks.delayed;

import nl.cyrator.logic.pages.blocks.BlockView;
import nl.cyrator.logic.pages.blocks.BlockViewCollection;

public interface DelayedView extends BlockView {
	public void showBlocks(BlockViewCollection blocks);
	public void disableLoader();
}
