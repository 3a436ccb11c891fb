/*
 * Groups the services that the floorplan factory and block need: nested block factories, image
 * loading and theming.
 */
package nl.cyrator.logic.pages.blocks.floorplan;

import nl.cyrator.logic.images.ImageProvider;
import nl.cyrator.logic.pages.blocks.BlockFactoryFactory;
import nl.cyrator.logic.theming.ThemingProvider;

public class FloorplanDependencies {

	/**
	 * Used both for nested item blocks and for the embedded searchable list.
	 */
	public final BlockFactoryFactory blockFactoryFactory;
	public final ImageProvider imageProvider;
	public final ThemingProvider themingprovider;

	public FloorplanDependencies(BlockFactoryFactory blockFactoryFactory, ImageProvider imageProvider, ThemingProvider themingprovider) {
		this.blockFactoryFactory = blockFactoryFactory;
		this.imageProvider = imageProvider;
		this.themingprovider = themingprovider;
	}
}
