package nl.cyrator.logic.pages.blocks.text;

import java.util.Map;

import nl.cyrator.logic.pages.blocks.BlockView;

/**
 * Platform view for a text block; the block calls showContent, then applyTheme only without CSS,
 * then setLinks.
 */
public interface TextView extends BlockView {

	/**
	 * Shows the content in the view.
	 *
	 * @param content Content that can be shown in the view
	 * @param css CSS used by the HTML content
	 * @param isHTML Whether the content is HTML
	 */
	void showContent(String content, String css, boolean isHTML);

	/**
	 * Sets the theme of the Text Block
	 *
	 * @param theming Theming object of the Text Block
	 * @param isHTML Whether it is HTML
	 */
	void applyTheme(TextTheming theming, boolean isHTML);

	/**
	 * Sets the list of all the links
	 *
	 * @param links List with all the links
	 */
	void setLinks(Map<String, String> links);
}
