/*
 * Bundles the image and theming providers that NewsItemBlockFactory hands to every NewsItemBlock
 * it creates, for loading images and themes in createContent.
 */
package nl.cyrator.logic.pages.blocks.newsItem;

import nl.cyrator.logic.images.ImageProvider;
import nl.cyrator.logic.theming.ThemingProvider;

public class NewsItemDependencies {

	public final ImageProvider imageProvider;
	public final ThemingProvider themingProvider;

	public NewsItemDependencies(ImageProvider imageProvider, ThemingProvider themingProvider) {
		this.imageProvider = imageProvider;
		this.themingProvider = themingProvider;
	}
}
