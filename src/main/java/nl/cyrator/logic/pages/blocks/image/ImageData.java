/*
 * Serializable settings for one image block, built by ImageBlockFactory from the JSON options.
 * Most fields are fixed at construction. lazyloaded starts false and is set true by the lazy-load
 * updater in ImageBlock once the real image arrives.
 */
package nl.cyrator.logic.pages.blocks.image;

import java.io.Serializable;

public class ImageData implements Serializable {
    private static final long serialVersionUID = 6111881882052059015L;

    public boolean lazyloaded = false;
    public final String url;
    public final boolean fullscreenAfterClick;
    public final boolean crop;
    public final int height;
    /**
     * A theming key rather than a literal color; an empty string selects the default image
     * background.
     */
    public final String backgroundColor;
    public final String customClass;
    public final String title;
    public final String subTitle;

    public boolean lazyLoad;

    public String placeHolder;

    public final int paddingTop;
    public final int paddingBottom;
    public final Alignment align;

    public ImageData(final String url, final boolean fullscreenAfterClick, final boolean crop, final int height, final String backgroundColor, final String customClass, final String title, final String subTitle, final boolean lazyLoad, final String placeHolder, int paddingTop, int paddingBottom, Alignment align) {
        this.url = url;
        this.fullscreenAfterClick = fullscreenAfterClick;
        this.crop = crop;
        this.height = height;
        this.backgroundColor = backgroundColor;
        this.customClass = customClass;
        this.title = title;
        this.subTitle = subTitle;
        this.lazyLoad = lazyLoad;
        this.placeHolder = placeHolder;
        this.paddingTop = paddingTop;
        this.paddingBottom = paddingBottom;
        this.align = align;
    }

    public enum Alignment  {
        /**
         * The factory uses CENTER when no align is given or the value is not recognised.
         */
        CENTER, LEFT, RIGHT;
    }
}
