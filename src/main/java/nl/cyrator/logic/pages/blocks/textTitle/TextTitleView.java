package nl.cyrator.logic.pages.blocks.textTitle;

import nl.cyrator.logic.pages.blocks.BlockView;

/**
 * Platform view for a title block; themed before its content is set.
 */
public interface TextTitleView extends BlockView {

	/**
	 * Sets the theme of the TextsTitle Block
	 *
	 * @param theming Theming object of the TextsTitle Block
	 */
	void applyTheme(TextTitleTheming theming);

	/**
	 * Shows the content in the view.
	 *
	 * @param content Content that can be shown in the view
	 */
	void showContent(String content);

}
