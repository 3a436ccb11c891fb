/*
 * The view that NewsItemBlock drives: showContent, applyTheme, prepareHighlightTheme and
 * enableArrow when the block is built, and replaceImage later when a lazily loaded image arrives.
 */
package nl.cyrator.logic.pages.blocks.newsItem;

import nl.cyrator.logic.images.Image;
import nl.cyrator.logic.pages.blocks.BlockView;
import nl.cyrator.logic.pages.blocks.clickable.HighlightableView;

public interface NewsItemView extends BlockView, HighlightableView {
	void enableArrow(boolean enable);
	void applyTheme(NewsItemTheming theming);
	void prepareHighlightTheme(NewsItemTheming theming);
	void replaceImage(Image image);
	void showContent(Image image, String title, String subtitle, int imageSize);
}
