package nl.cyrator.logic.pages.blocks.text;

import java.util.Map;

/**
 * Class for Texts Data
 */
public class TextData {
	public final String content;
	public final Map<String, String> links;
	public final String customClass;
	public final boolean isHTML;
	public final String css;

	/**
	 * Constructor of the Text Data
	 *
	 * @param content Content of the Text Block
	 * @param link A Map with all the links in the block
	 * @param customClass The custom class of the Text Block
	 */
	public TextData(String content, Map<String, String> link, String customClass, boolean isHTML, String css) {
		this.links = link;
		this.customClass = customClass;
		this.isHTML = isHTML;
		this.css = css;
		// When CSS is present it is prepended to content, so content already holds the CSS while
		// css is also kept; for example css "<style>x</style>" and content "Hi" give
		// "<style>x</style>Hi".
		if(this.css != null) {
			this.content = css + content;
		} else {
			this.content = content;
		}
	}
}
