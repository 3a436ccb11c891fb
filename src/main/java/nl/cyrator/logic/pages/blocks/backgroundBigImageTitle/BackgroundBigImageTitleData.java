/*
 * Immutable holder for the text and image references parsed from a block's options; image and
 * background are passed to the image provider, and customClass to theming.
 */
package nl.cyrator.logic.pages.blocks.backgroundBigImageTitle;

public class BackgroundBigImageTitleData {

	public final String title;
	public final String subtitle;
	public final String image;
	public final String background;
	public final String customClass;

	public BackgroundBigImageTitleData(String title, String subtitle,
			String image, String background, String customClass) {
		this.title = title;
		this.subtitle = subtitle;
		this.image = image;
		this.background = background;
		this.customClass = customClass;
	}
}
