/*
 * Parses a block's JSON "options" into a BigImageItemBlock and fills defaults for the optional
 * keys. Image, title and subtitle are required; if one is absent, the getters throw JSONException.
 */
package nl.cyrator.logic.pages.blocks.bigImageItem;

import nl.cyrator.logic.pages.blocks.BlockFactory;
import nl.cyrator.logic.settings.Settings;

import org.json.JSONException;
import org.json.JSONObject;

public class BigImageItemBlockFactory implements BlockFactory {

	private final BigImageItemDependencies deps;

	public BigImageItemBlockFactory(BigImageItemDependencies deps) {
		super();
		this.deps = deps;
	}
	
	@Override
	public BigImageItemBlock create(JSONObject data) throws JSONException {
		JSONObject options = data.getJSONObject("options");
        String customClass = options.has("customClass") ? options.getString("customClass") : "";
        // Defaults when keys are absent: imageSize 64, lazy loading on, placeholder from the
        // "lazyload-placeholder" setting, and fit off.
        int imageSize = options.has("imageSize") ? options.getInt("imageSize") : 64;

        boolean lazyLoad = options.has("lazyLoad") ? options.getBoolean("lazyLoad") : true;
        String defaultPlaceHolder = Settings.get("lazyload-placeholder");
        String placeHolder = options.has("placeHolder") ? options.getString("placeHolder") : defaultPlaceHolder;
        boolean fit = options.has("fit") ? options.getBoolean("fit") : false;

        boolean cropCircle = false;
        String borderColor = "";
        // borderColor is read only when cropCircle is present, so a border colour without that key
        // is dropped. With cropCircle set to false, the border colour is still stored.
        if(options.has("cropCircle")) {
            cropCircle = options.getBoolean("cropCircle");
            borderColor = options.has("borderColor") ? options.getString("borderColor"): "";
        }

        return new BigImageItemBlock(deps, new BigImageItemData(options.getString("image"), options.getString("title"), options.getString("subtitle"), fit, cropCircle, borderColor, imageSize, customClass, lazyLoad, placeHolder));
	}

}
