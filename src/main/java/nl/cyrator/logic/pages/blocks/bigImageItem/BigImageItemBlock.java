/*
 * Builds a big image item view: an image with title and subtitle, optionally cropped to a circle
 * and loaded lazily. createContent gets a new view from the runtime factory, sets the crop, and
 * shows content through the image provider. It then applies normal and highlight theming and
 * enables the arrow only when the context is navigational. The lazyloaded flag in the block's data
 * records a finished lazy load, so views built later from the same block skip the placeholder
 * path.
 */
package nl.cyrator.logic.pages.blocks.bigImageItem;

import nl.cyrator.logic.images.stores.LazyLoadCallback;
import nl.cyrator.logic.images.stores.LazyLoadUpdater;
import nl.cyrator.logic.pages.blocks.BlockView;
import nl.cyrator.logic.pages.blocks.ContentBlock;
import nl.cyrator.logic.pages.blocks.RuntimeDependencies;

public class BigImageItemBlock implements ContentBlock {

	private static final long serialVersionUID = -3554913425209132465L;
	/**
	 * Both fields are transient, so a serialized block carries neither its data nor its
	 * dependencies.
	 */
	private final transient BigImageItemDependencies deps;
	private final transient BigImageItemData data;

	public BigImageItemBlock(BigImageItemDependencies deps, BigImageItemData data) {
		super();
		this.deps = deps;
		this.data = data;
	}

	@Override
	public BlockView createContent(RuntimeDependencies dependencies) {
        final BigImageItemView view = (BigImageItemView) dependencies.factory.createBigImageItemFactory().createView();

        if(data.cropCircle){
            // The circle crop is set on both paths, before the content is shown.
            view.cropCircle(deps.themingProvider.pick(data.borderColor));
        }
        if(data.lazyLoad && !data.lazyloaded){
            // When the image arrives, the callback swaps it into this view and sets lazyloaded, so
            // later builds of this block take the direct branch below.
            LazyLoadCallback callback = new LazyLoadCallback(new LazyLoadUpdater() { @Override public void run() {
                view.replaceImage(image);
                data.lazyloaded = true;
            }});
            view.showContent(deps.imageProvider.provide(data.image, 0, data.imageSize, data.placeHolder, callback, dependencies.handler), data.title, data.subtitle, data.imageSize, data.fit);
        } else {
            view.showContent(deps.imageProvider.provide(data.image, 0, data.imageSize), data.title, data.subtitle, data.imageSize, data.fit);
        }

        BigImageItemTheming theming = new BigImageItemTheming(deps.themingProvider, data.customClass);
		view.applyTheme(theming);
        view.prepareHighlightTheme(theming);
		view.enableArrow(dependencies.context.isNavigational());
		return view;
	}

    @Override
    public String getAlias() {
        return null;
    }

    @Override
	public String getType() {
		return "bigImageItem";
	}
}
