/*
 * Turns a block's JSON into a NewsItemBlock, reading everything from its "options" object.
 */
package nl.cyrator.logic.pages.blocks.newsItem;

import nl.cyrator.logic.pages.blocks.BlockFactory;
import nl.cyrator.logic.settings.Settings;

import org.json.JSONException;
import org.json.JSONObject;

public class NewsItemBlockFactory implements BlockFactory {

	private final NewsItemDependencies deps;

	public NewsItemBlockFactory(NewsItemDependencies deps) {
		this.deps = deps;
	}

	public NewsItemBlock create(JSONObject object) throws JSONException {
		JSONObject jsonObject = object.getJSONObject("options");
		String customClass = jsonObject.has("customClass") ? jsonObject.getString("customClass") : "";
		// For example, options holding only image, title and subtitle give customClass "",
		// lazyLoad true and the placeholder from settings. A missing image, title or subtitle
		// throws JSONException to the caller.
		boolean lazyLoad = jsonObject.has("lazyLoad") ? jsonObject.getBoolean("lazyLoad") : true;
		String defaultPlaceHolder = Settings.get("lazyload-placeholder");
		String placeHolder = jsonObject.has("placeHolder") ? jsonObject.getString("placeHolder") : defaultPlaceHolder;
		// Every block made here gets imageSize 100.
		return new NewsItemBlock(deps, new NewsItemData(jsonObject.getString("image"), jsonObject.getString("title"), jsonObject.getString("subtitle"),
				100, customClass, lazyLoad, placeHolder));
	}
}
