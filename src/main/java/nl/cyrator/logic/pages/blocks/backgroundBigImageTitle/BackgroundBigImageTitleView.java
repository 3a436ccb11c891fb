/*
 * Contract for the platform view: the block calls showContent with both resolved images and the
 * text, then applyTheme.
 */
package nl.cyrator.logic.pages.blocks.backgroundBigImageTitle;

import nl.cyrator.logic.images.Image;
import nl.cyrator.logic.pages.blocks.BlockView;

public interface BackgroundBigImageTitleView extends BlockView {
	void applyTheme(BackgroundBigImageTitleTheming theming);

	void showContent(Image background, Image image, String title,
			String subtitle);
}
