/*
 * Holds what an HTML5 block shows: inline content (null when absent), or a URL with its request
 * headers, plus the custom class used for theming.
 */
package nl.cyrator.logic.pages.blocks.html5;

import java.util.Map;

public class HTML5Data {
	public final String html5Content;
	public final String url;
	public final Map<String, String> headers;
	public final String customClass;

	public HTML5Data(final String html5Content, final String url, final Map<String, String> headers, final String customClass) {
		this.html5Content = html5Content;
		this.url = url;
		this.headers = headers;
		this.customClass = customClass;
	}

}
