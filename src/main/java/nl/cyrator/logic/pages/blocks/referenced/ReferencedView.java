/*
 * Placeholder view that can hide its loader and display the resolved block's view.
 */
package nl.cyrator.logic.pages.blocks.referenced;

import nl.cyrator.logic.pages.blocks.BlockView;

public interface ReferencedView extends BlockView {

	void show(BlockView view);

	void disableLoader();
}
