/*
 * Bundles the image and theming providers that the factory passes into each block it creates, so
 * all blocks from one factory share them.
 */
package nl.cyrator.logic.pages.blocks.bigImageSmallSubtitleItem;

import nl.cyrator.logic.images.ImageProvider;
import nl.cyrator.logic.theming.ThemingProvider;

public class BigImageSmallSubtitleDependencies {
	public final ImageProvider imageProvider;
	public final ThemingProvider themingProvider;
	
	public BigImageSmallSubtitleDependencies(ImageProvider imageProvider, ThemingProvider themingProvider) {
		this.imageProvider = imageProvider;
		this.themingProvider = themingProvider;
	}
}
