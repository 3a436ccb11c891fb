/*
 * Turns a block's raw JSON into a RatingSummaryBlock, reading everything from its "options" object
 * and sharing one dependency bundle across all blocks.
 */
package nl.cyrator.logic.pages.blocks.ratingSummary;

import nl.cyrator.logic.pages.blocks.BlockFactory;

import org.json.JSONException;
import org.json.JSONObject;

public class RatingSummaryFactory implements BlockFactory {
    private RatingSummaryDependencies deps;

    public RatingSummaryFactory(RatingSummaryDependencies deps){
        this.deps = deps;
    }

    @Override
    public RatingSummaryBlock create(JSONObject rawData) throws JSONException {
        JSONObject options = rawData.getJSONObject("options");

        // Optional keys default quietly: customClass becomes "" and private becomes false.
        // starsImage and itemId are required, so getString and getInt throw JSONException if
        // either is absent, as getJSONObject does for a missing "options".
        final String customClass = options.has("customClass") ? options.getString("customClass") : "";
        final boolean isPrivate = options.has("private") ? options.getBoolean("private") : false;
        
        return new RatingSummaryBlock(this.deps, new RatingSummaryData(
                options.getString("starsImage"),
                options.getInt("itemId"),
                isPrivate,
                customClass
        ));
    }
}
