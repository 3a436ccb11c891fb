/*
 * View contract for the bar. ButtonBarBlock calls applyTheme before showBlocks hands over the
 * child views.
 */
package nl.cyrator.logic.pages.blocks.buttonBar;

import nl.cyrator.logic.pages.blocks.BlockView;
import nl.cyrator.logic.pages.blocks.BlockViewCollection;

public interface ButtonBarView extends BlockView {
	public void applyTheme(ButtonBarTheming theming);

	public void showBlocks(BlockViewCollection blocks);

}
