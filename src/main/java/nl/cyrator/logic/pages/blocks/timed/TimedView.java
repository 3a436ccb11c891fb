/*
 * View that is given the child views once, then shows or hides them as the time window changes.
 */
package nl.cyrator.logic.pages.blocks.timed;

import nl.cyrator.logic.pages.blocks.BlockView;
import nl.cyrator.logic.pages.blocks.BlockViewCollection;

public interface TimedView extends BlockView {
	void createBlocks(BlockViewCollection blocks);

	void showBlocks();

	void hideBlocks();
}
