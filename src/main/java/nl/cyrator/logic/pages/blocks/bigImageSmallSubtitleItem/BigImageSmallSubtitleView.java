/*
 * Contract the view must meet for this block. BigImageSmallSubtitleBlock calls showContent with
 * the resolved image and texts, then applyTheme, then prepareHighlightTheme, in that order.
 */
package nl.cyrator.logic.pages.blocks.bigImageSmallSubtitleItem;

import nl.cyrator.logic.images.Image;
import nl.cyrator.logic.pages.blocks.BlockView;
import nl.cyrator.logic.pages.blocks.clickable.HighlightableView;

public interface BigImageSmallSubtitleView extends BlockView, HighlightableView {
	public void showContent(Image image, String title, String  subtitle, String subSubtitle);

	public void applyTheme(BigImageSmallSubtitleTheming theming);

	public void prepareHighlightTheme(BigImageSmallSubtitleTheming theming);

}
