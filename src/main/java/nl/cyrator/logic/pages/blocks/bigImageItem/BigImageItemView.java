/*
 * Contract for a big image item view driven by BigImageItemBlock: optional circle crop, content
 * display, later image replacement for lazy loads, normal and highlight theming, and an arrow
 * toggle.
 */
package nl.cyrator.logic.pages.blocks.bigImageItem;

import nl.cyrator.logic.images.Image;
import nl.cyrator.logic.pages.blocks.BlockView;
import nl.cyrator.logic.pages.blocks.clickable.HighlightableView;
import nl.cyrator.logic.theming.InvitadoColor;

public interface BigImageItemView extends BlockView, HighlightableView {
	void applyTheme(BigImageItemTheming theming);
	void showContent(Image image, String title, String subtitle, int imageSize, boolean fit);
    void replaceImage(Image image);
	void enableArrow(boolean enable);

    void cropCircle(InvitadoColor border);

    void prepareHighlightTheme(BigImageItemTheming theming);
}
