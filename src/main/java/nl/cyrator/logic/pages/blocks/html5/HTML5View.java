/*
 * Contract for an HTML5 view: show inline markup or load a URL with headers, and apply
 * HTML5Theming.
 */
package nl.cyrator.logic.pages.blocks.html5;

import java.util.Map;

import nl.cyrator.logic.pages.blocks.BlockView;

public interface HTML5View extends BlockView {
	void showContent(final String content);
	void showURL(final String url, final Map<String, String> headers);
	void applyTheme(HTML5Theming theme);
}
