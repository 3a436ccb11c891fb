/*
 * Turns one parsed big-image item into a view. createContent asks the runtime factory for a fresh
 * view and fills it with the image and three text lines. It then themes the view for both its
 * normal and highlighted looks. The block keeps its parsed data and the shared providers it was
 * built with.
 */
package nl.cyrator.logic.pages.blocks.bigImageSmallSubtitleItem;

import nl.cyrator.logic.pages.blocks.BlockView;
import nl.cyrator.logic.pages.blocks.ContentBlock;
import nl.cyrator.logic.pages.blocks.RuntimeDependencies;

public class BigImageSmallSubtitleBlock implements ContentBlock {
	
	private static final long serialVersionUID = 6003395745510425283L;
	/**
	 * These fields are transient, so Java serialization does not write them and only a block built
	 * through the constructor has them set.
	 */
	protected final transient BigImageSmallSubtitleDependencies deps;
	protected final transient BigImageSmallSubtitleData data;

	public BigImageSmallSubtitleBlock (BigImageSmallSubtitleDependencies dep, BigImageSmallSubtitleData data) {
		this.deps = dep;
		this.data = data;
	}

	@Override
	public BlockView createContent(RuntimeDependencies dep) {
		BigImageSmallSubtitleView bigImageSmallSubtitleView = ((BigImageSmallSubtitleView) dep.factory.createBigImageSmallSubtitleFactory().createView());
		// The image is requested from the image provider with 100 and 100 as its size arguments
		// before the text is shown.
		bigImageSmallSubtitleView.showContent(deps.imageProvider.provide(data.image, 100, 100),
				data.title, data.subtitle, data.subSubTitle);	
		
		BigImageSmallSubtitleTheming theming = new BigImageSmallSubtitleTheming(deps.themingProvider, data.customClass);
		bigImageSmallSubtitleView.applyTheme(theming);
		// One theming object serves both calls: applyTheme sets the normal look and
		// prepareHighlightTheme the highlighted one.
		bigImageSmallSubtitleView.prepareHighlightTheme(theming);
		
		return bigImageSmallSubtitleView;
	}
	
	@Override
	public String getAlias() {
		// Blocks of this type carry no alias.
		return null;
	}
	
	@Override
	public String getType() {
		return "bigImageSmallSubtitleItem";
	}

}
