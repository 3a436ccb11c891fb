/*
 * Carries what a button bar needs: the BlockFactoryFactory for parsing child blocks at creation
 * time, and the ThemingProvider used later when the bar is themed.
 */
package nl.cyrator.logic.pages.blocks.buttonBar;

import nl.cyrator.logic.pages.blocks.BlockFactoryFactory;
import nl.cyrator.logic.theming.ThemingProvider;

public class ButtonBarDependencies {
	public final BlockFactoryFactory blockFactoryFactory;
	public final ThemingProvider themingProvider;
	
	public ButtonBarDependencies(BlockFactoryFactory blockFactoryFactory, ThemingProvider themingProvider) {
		this.blockFactoryFactory = blockFactoryFactory;
		this.themingProvider = themingProvider;
	}
}
