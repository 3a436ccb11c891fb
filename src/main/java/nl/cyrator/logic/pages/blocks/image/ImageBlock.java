/*
 * Builds the on-screen view for an image block from its ImageData and opens a fullscreen subscreen
 * on request. createContent asks the runtime factory for an ImageView and themes it. It then loads
 * the image either lazily with a placeholder or directly, and wires a click receiver when
 * fullscreen is allowed. Finally it sets padding and alignment. activateSubscreen fills a
 * subscreen with the full image and the fullscreen background color computed once at construction.
 */
package nl.cyrator.logic.pages.blocks.image;

import java.io.Serializable;

import nl.cyrator.logic.images.stores.LazyLoadCallback;
import nl.cyrator.logic.images.stores.LazyLoadUpdater;
import nl.cyrator.logic.pages.blocks.BlockView;
import nl.cyrator.logic.pages.blocks.ContentBlock;
import nl.cyrator.logic.pages.blocks.RuntimeDependencies;
import nl.cyrator.logic.theming.InvitadoColor;
import nl.cyrator.logic.theming.Theming;

public class ImageBlock implements ContentBlock, Serializable {

    private static final long serialVersionUID = -1719346068567258984L;
    private final ImageDependencies deps;
    private final ImageData data;
    private final InvitadoColor backgroundColor;

    public ImageBlock(final ImageDependencies deps, final ImageData data) {
        this.deps = deps;
        this.data = data;
        // Resolved once here from the "fullscreenimage.background" key, with IMAGE_BACKGROUND as
        // the fallback, and reused by activateSubscreen.
        this.backgroundColor = deps.themingProvider.provide().getColor(this.data.customClass, "fullscreenimage.background", Theming.BaseColor.IMAGE_BACKGROUND);
    }

    public BlockView createContent(final RuntimeDependencies dependencies) {
        final ImageView view = (ImageView) dependencies.factory.createImageFactory().createView();
        view.applyTheme(new ImageTheming(deps.themingProvider, this.data.backgroundColor, this.data.customClass));

        // The lazy path is taken only until the first successful load. After the updater sets
        // lazyloaded, later calls load the image directly.
        if (this.data.lazyLoad && !this.data.lazyloaded) {
            LazyLoadCallback callback = new LazyLoadCallback(new LazyLoadUpdater() {
								@Override
                public void run() {
                    // image is inherited from LazyLoadUpdater, since it is not declared in this
                    // class.
                    view.replaceImage(image);
                    ImageBlock.this.data.lazyloaded = true;
                }
            });
            view.showContent(deps.imageProvider.provide(this.data.url, 0, this.data.height, this.data.placeHolder, callback, dependencies.handler), this.data.crop, this.data.height, this.data.title, this.data.subTitle);
        } else {
            view.showContent(deps.imageProvider.provide(this.data.url, 0, this.data.height), this.data.crop, this.data.height, this.data.title, this.data.subTitle);
        }

        if (this.data.fullscreenAfterClick) {
            // The receiver holds the view weakly and opens the subscreen for this block when
            // tapped.
            view.listenForClick(new ImageClickReceiver(ImageBlock.this, view, this.deps.analyticsTracker, this.data.url, this.deps.themingProvider.provide().getColor(this.data.customClass, "fullscreenimage.background", Theming.BaseColor.IMAGE_BACKGROUND)));
        }

        view.setPadding(this.data.paddingTop, this.data.paddingBottom);

        // valueOf returns the enum constant itself, so == compares identity. CENTER matches
        // neither branch and keeps the view's default alignment.
        if (this.data.align == ImageData.Alignment.valueOf("LEFT")) {
            view.alignLeft();
        } else if (this.data.align == ImageData.Alignment.valueOf("RIGHT")) {
            view.alignRight();
        }

        return view;
    }

    public void activateSubscreen(ImageSubscreen subscreen) {
        subscreen.showImage(deps.imageProvider.provide(this.data.url));
        subscreen.applyTheme(this.backgroundColor);
    }

    public String getAlias() {
        // Image blocks have no alias.
        return null;
    }

    public String getType() {
        return "image";
    }
}
