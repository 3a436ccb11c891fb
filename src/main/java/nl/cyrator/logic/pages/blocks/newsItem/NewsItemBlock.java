/*
 * Builds a news item view from NewsItemData, covering the image, title and subtitle and the theme
 * for normal and highlighted states. The arrow is shown only when the page context is
 * navigational.
 */
package nl.cyrator.logic.pages.blocks.newsItem;

import nl.cyrator.logic.images.stores.LazyLoadCallback;
import nl.cyrator.logic.images.stores.LazyLoadUpdater;
import nl.cyrator.logic.pages.blocks.BlockView;
import nl.cyrator.logic.pages.blocks.ContentBlock;
import nl.cyrator.logic.pages.blocks.RuntimeDependencies;

public class NewsItemBlock implements ContentBlock {

	private static final long serialVersionUID = -3554913425209132465L;
	private final transient NewsItemDependencies deps;
	/**
	 * Both fields are transient, so default serialization of the block leaves them out.
	 */
	private final transient NewsItemData data;

	public NewsItemBlock(NewsItemDependencies deps, NewsItemData data) {
		this.deps = deps;
		this.data = data;
	}

	public BlockView createContent(RuntimeDependencies runDeps) {
		
		final NewsItemView view = (NewsItemView) runDeps.factory.createNewsItemFactory().createView();

		// A lazy image is requested with the placeholder and a callback. Once the image arrives,
		// the callback swaps it into the view and sets lazyloaded, so later calls for the same
		// data take the direct path below.
		if (data.lazyLoad && !data.lazyloaded) {
			LazyLoadCallback callback = new LazyLoadCallback(new LazyLoadUpdater() {

				public void run() {
					view.replaceImage(image);
					data.lazyloaded = true;
				}
			});
			view.showContent(deps.imageProvider.provide(data.image, 0, data.imageSize, data.placeHolder, callback, runDeps.handler), data.title, data.subtitle,
					data.imageSize);
		} else {
			view.showContent(deps.imageProvider.provide(data.image, 0, data.imageSize), data.title, data.subtitle, data.imageSize);
		}
		
		NewsItemTheming theming = new NewsItemTheming(deps.themingProvider, data.customClass);
		view.applyTheme(theming);
		view.prepareHighlightTheme(theming);
		view.enableArrow(runDeps.context.isNavigational());
				
		return view;
	}

	public String getType() {
		return "newsItem";
	}

	@Override
	public String getAlias() {
		return null;
	}
}
