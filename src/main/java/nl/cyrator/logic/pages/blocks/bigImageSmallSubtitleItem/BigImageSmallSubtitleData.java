/*
 * Immutable holder for one block's parsed options. image is the string handed to the image
 * provider, and customClass is passed to every theme lookup.
 */
package nl.cyrator.logic.pages.blocks.bigImageSmallSubtitleItem;

public class BigImageSmallSubtitleData {
	public final String image;
	public final String title;
	public final String subtitle;
	public final String subSubTitle;
	public final String customClass;

	public BigImageSmallSubtitleData (String image, String title, String subtitle, String subSubTitle, String customClass) {
		this.image = image;
		this.title = title;
		this.subtitle = subtitle;
		this.subSubTitle = subSubTitle;
		this.customClass = customClass;
	}
}
