/*
 * Turns one JSON block entry into a BackgroundBigImageTitleBlock, reading its fields from the
 * nested options object and giving every block the same dependency bundle.
 */
package nl.cyrator.logic.pages.blocks.backgroundBigImageTitle;

import nl.cyrator.logic.pages.blocks.BlockFactory;

import org.json.JSONException;
import org.json.JSONObject;

public class BackgroundBigImageTitleBlockFactory implements BlockFactory {
	private final BackgroundBigImageTitleDependencies deps;

	public BackgroundBigImageTitleBlockFactory(BackgroundBigImageTitleDependencies deps) {
		this.deps = deps;
	}

	@Override
	public BackgroundBigImageTitleBlock create(JSONObject item)
			throws JSONException {
		JSONObject options = item.getJSONObject("options");
		// customClass is optional and defaults to an empty string, while title, subtitle, image
		// and background are required, so a missing one makes getString throw JSONException.
		String customClass = options.has("customClass") ? options.getString("customClass") : "";
		BackgroundBigImageTitleData data = new BackgroundBigImageTitleData(
				options.getString("title"), options.getString("subtitle"),
				options.getString("image"), options.getString("background"),
				customClass);
		return new BackgroundBigImageTitleBlock(deps, data);
	}
}
