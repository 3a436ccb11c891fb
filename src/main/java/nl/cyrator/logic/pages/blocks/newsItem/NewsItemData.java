/*
 * Holds one news item's content. The display fields are fixed at construction, while lazyloaded
 * starts false and is set by NewsItemBlock once the lazy image has been placed.
 */
package nl.cyrator.logic.pages.blocks.newsItem;

public class NewsItemData {

	public final String image;
	public final String title;
	public final String subtitle;
	public final int imageSize;
	public final String customClass;
	public boolean lazyLoad;
	public String placeHolder;
	public boolean lazyloaded = false;

	public NewsItemData(String image, String title, String subtitle, int imageSize, String customClass,boolean lazyLoad,String placeHolder) {
		this.image = image;
		this.title = title;
		this.subtitle = subtitle;
		this.imageSize = imageSize;
		this.customClass = customClass;
		this.lazyLoad = lazyLoad;
		this.placeHolder = placeHolder;
	}
}
