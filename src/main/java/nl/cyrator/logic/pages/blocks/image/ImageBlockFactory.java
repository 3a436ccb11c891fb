/*
 * Turns a raw JSON block into an ImageBlock by reading its "options" object and filling in
 * defaults for missing keys. Only "url" is required; a missing "options" or "url" makes org.json
 * throw a JSONException. The booleans fullscreenAfterClick, crop and lazyLoad default to true, the
 * numbers to 0 and the texts to empty strings.
 */
package nl.cyrator.logic.pages.blocks.image;

import nl.cyrator.logic.pages.blocks.BlockFactory;
import nl.cyrator.logic.settings.Settings;

import org.json.JSONException;
import org.json.JSONObject;

public class ImageBlockFactory implements BlockFactory {
    private final ImageDependencies deps;

    public ImageBlockFactory(final ImageDependencies deps) {
        this.deps = deps;
    }

    public ImageBlock create(final JSONObject raw) throws JSONException {
        final JSONObject options = raw.getJSONObject("options");

        final boolean fullscreenAfterClick = options.has("fullscreenAfterClick") ? options.getBoolean("fullscreenAfterClick") : true;
        final boolean crop = options.has("crop") ? options.getBoolean("crop") : true;
        final int height = options.has("height") ? options.getInt("height") : 0;
        final int paddingTop = options.has("paddingTop") ? options.getInt("paddingTop") : 0;
        final int paddingBottom = options.has("paddingBottom") ? options.getInt("paddingBottom") : 0;

        // Matching is exact and case-sensitive: "left" gives LEFT and "right" gives RIGHT.
        // Anything else, such as "Left" or "center", stays CENTER.
        ImageData.Alignment alignment = ImageData.Alignment.CENTER;
        if (options.has("align")) {
            if (options.getString("align").equals("left")) {
                alignment = ImageData.Alignment.LEFT;
            } else if (options.getString("align").equals("right")) {
                alignment = ImageData.Alignment.RIGHT;
            }
        }

        // An empty backgroundColor makes ImageTheming fall back to the "image.background" key.
        final String backgroundColor = options.has("backgroundColor") ? options.getString("backgroundColor") : "";
        final String customClass = options.has("customClass") ? options.getString("customClass") : "";
        final String title = options.has("title") ? options.getString("title") : "";
        final String subTitle = options.has("subTitle") ? options.getString("subTitle") : "";
        final boolean lazyLoad = options.has("lazyLoad") ? options.getBoolean("lazyLoad") : true;
        // Read even when the block supplies its own placeHolder, in which case the block's value
        // wins.
        String defaultPlaceHolder = Settings.get("lazyload-placeholder");
        final String placeHolder;
        if (options.has("placeHolder")) {
            placeHolder = options.getString("placeHolder");
        } else {
            placeHolder = defaultPlaceHolder;
        }

        return new ImageBlock(deps, new ImageData(
            options.getString("url"),
            fullscreenAfterClick,
            crop,
            height,
            backgroundColor,
            customClass,
            title,
            subTitle,
            lazyLoad,
            placeHolder,
            paddingTop,
            paddingBottom,
            alignment
        ));
    }
}
