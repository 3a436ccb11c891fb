/*
 * Bundles the image provider used for the two icons and the theming provider used for colors,
 * fonts and arrows.
 */
package nl.cyrator.logic.pages.blocks.extensiveIconItem;

import nl.cyrator.logic.images.ImageProvider;
import nl.cyrator.logic.theming.ThemingProvider;

public class ExtensiveIconItemDependencies {

    public final ImageProvider imageProvider;
    public final ThemingProvider themingProvider;

    public ExtensiveIconItemDependencies(ImageProvider imageProvider, ThemingProvider themingProvider) {
        this.imageProvider = imageProvider;
        this.themingProvider = themingProvider;
    }

}
