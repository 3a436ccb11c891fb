/*
 * Bundles the image provider and theming provider that BigImageItemBlock uses to fetch images,
 * pick the crop border colour and build its theming.
 */
package nl.cyrator.logic.pages.blocks.bigImageItem;

import nl.cyrator.logic.images.ImageProvider;
import nl.cyrator.logic.theming.ThemingProvider;

public class BigImageItemDependencies {
	public final ImageProvider imageProvider;
	public final ThemingProvider themingProvider;

	public BigImageItemDependencies(ImageProvider imageProvider, ThemingProvider themingProvider) {
		super();
		this.imageProvider = imageProvider;
		this.themingProvider = themingProvider;
	}
}
