/*
 * Holds a big image item's parsed options for BigImageItemBlock. Most fields are final, but
 * lazyloaded changes after a lazy image load completes. That shared mutable state is what lets
 * later views skip lazy loading.
 */
package nl.cyrator.logic.pages.blocks.bigImageItem;

public class BigImageItemData {
	public final String image;
	public final String title; 
	public final String subtitle;
	public final boolean fit;
	public final boolean cropCircle;
    public final String borderColor;
	public final int imageSize;
	public final String customClass;
    public boolean lazyLoad;
    public String placeHolder;

    /**
     * Starts false and in the shown code is set to true only by the lazy load callback in
     * BigImageItemBlock.
     */
    public boolean lazyloaded = false;


	public BigImageItemData(String image, String title, String subtitle, boolean fit, boolean cropCircle, String borderColor, int imageSize, String customClass, boolean lazyLoad, String placeHolder) {
		super();
		this.image = image;
		this.title = title;
		this.subtitle = subtitle;
		this.fit = fit;
        this.cropCircle = cropCircle;
        this.borderColor = borderColor;
		this.imageSize = imageSize;
		this.customClass = customClass;
        this.lazyLoad = lazyLoad;
        this.placeHolder = placeHolder;
	}
}
