/*
 * Parses a feedback-status block's JSON options into HTML5FeedbackStatusData, with a default for
 * each missing key. It then pairs the data with the shared dependencies in a new block.
 */
package nl.cyrator.logic.pages.blocks.html5FeedbackStatus;

import nl.cyrator.logic.pages.blocks.BlockFactory;

import org.json.JSONException;
import org.json.JSONObject;

public class HTML5FeedbackStatusBlockFactory implements BlockFactory{

    private final HTML5FeedbackStatusDependencies dependencies;

    public HTML5FeedbackStatusBlockFactory(final HTML5FeedbackStatusDependencies dependencies) {
        this.dependencies = dependencies;
    }

    @Override
    public HTML5FeedbackStatusBlock create(final JSONObject json) throws JSONException {
        // Throws JSONException when options is absent.
        JSONObject options = json.getJSONObject("options");

        // Missing keys default to itemId 0, empty strings, both sides hidden and clicks enabled. A
        // key that is present but holds the wrong type still throws JSONException.
        int itemId = options.has("itemId") ? options.getInt("itemId") : 0;
        String customClass = options.has("customClass") ? options.getString("customClass") : "";
        boolean showLeft = options.has("showLeft") ? options.getBoolean("showLeft") : false;
        String leftText = options.has("leftText") ? options.getString("leftText") : "";
        String leftImage = options.has("leftImage") ? options.getString("leftImage") : "";
        boolean showRight = options.has("showRight") ? options.getBoolean("showRight") : false;
        String rightText = options.has("rightText") ? options.getString("rightText") : "";
        String rightImage = options.has("rightImage") ? options.getString("rightImage") : "";
        // url defaults to an empty string here, where HTML5BlockFactory leaves it null, and no
        // placeholders are filled in.
        String url = options.has("url") ? options.getString("url") : "";
        boolean clickEnabled = options.has("clickEnabled") ? options.getBoolean("clickEnabled") : true;

        return new HTML5FeedbackStatusBlock(
                this.dependencies,
                new HTML5FeedbackStatusData(
                        itemId, customClass, showLeft, leftText, leftImage, showRight, rightText, rightImage, url, clickEnabled));
    }

}
