/*
 * Builds a block that shows a title and subtitle over a background picture with a second, smaller
 * picture. Each createContent call asks the runtime view factory for a new view, with no caching.
 * It fills the view with both images, fetched through the image provider, and the parsed text.
 * Then it applies theming tied to the block's custom class.
 */
package nl.cyrator.logic.pages.blocks.backgroundBigImageTitle;

import nl.cyrator.logic.pages.blocks.BlockView;
import nl.cyrator.logic.pages.blocks.ContentBlock;
import nl.cyrator.logic.pages.blocks.RuntimeDependencies;

public class BackgroundBigImageTitleBlock implements ContentBlock {
	private static final long serialVersionUID = 4635341688569230130L;

	private final transient BackgroundBigImageTitleDependencies deps;
	private final transient BackgroundBigImageTitleData data;

	public BackgroundBigImageTitleBlock(BackgroundBigImageTitleDependencies deps,
			BackgroundBigImageTitleData data) {
		this.deps = deps;
		this.data = data;
	}

	@Override
	public BlockView createContent(RuntimeDependencies runtimeDeps) {
		BackgroundBigImageTitleView view = (BackgroundBigImageTitleView) runtimeDeps.factory
				.createBackgroundBigImageTitleFactory().createView();
		// The background is requested at 600 by 200 and the foreground image at 100 by 100.
		view.showContent(deps.imageProvider.provide(data.background,
				600, 200), deps.imageProvider.provide(data.image,
				100, 100), data.title, data.subtitle);
		view.applyTheme(new BackgroundBigImageTitleTheming(deps.themingProvider, data.customClass));
		return view;
	}

	@Override
	public String getType() {
		return "backgroundBigImageTitle";
	}

	@Override
	public String getAlias() {
		return null;
	}
}
