/*
 * Bundles the image and theming services that the factory passes unchanged into each block it
 * builds, so blocks need no lookup of their own.
 */
package nl.cyrator.logic.pages.blocks.backgroundBigImageTitle;

import nl.cyrator.logic.images.ImageProvider;
import nl.cyrator.logic.theming.ThemingProvider;

public class BackgroundBigImageTitleDependencies {
	public final ImageProvider imageProvider;
	public final ThemingProvider themingProvider;

	public BackgroundBigImageTitleDependencies(ImageProvider imageProvider,
			ThemingProvider themingProvider) {
		this.imageProvider = imageProvider;
		this.themingProvider = themingProvider;
	}
}
