/*
 * Holds a bar's parsed customClass and its child blocks, which ButtonBarBlock.createContent later
 * turns into views.
 */
package nl.cyrator.logic.pages.blocks.buttonBar;

import nl.cyrator.logic.pages.blocks.BlockCollection;

public class ButtonBarData {
	public final String customClass;
	public final BlockCollection blocks;

	public ButtonBarData (String customClass, BlockCollection blocks) {
		this.customClass = customClass;
		this.blocks = blocks;
	}
}
