/*
 * Parses the JSON of a special-header block into a SpecialHeaderBlock, passing the same shared
 * dependencies to every block it creates.
 */
package nl.cyrator.logic.pages.blocks.specialHeader;

import nl.cyrator.logic.pages.blocks.BlockFactory;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Factory for creating {@link SpecialHeaderBlock} objects.
 */
public class SpecialHeaderBlockFactory implements BlockFactory {
    /**
     * Shared by every block this factory creates.
     */
    private SpecialHeaderDependencies deps;

    /**
     * Creates a new instance of {@link SpecialHeaderBlockFactory}.
     * @param deps object containing all external dependencies for the block
     */
    public SpecialHeaderBlockFactory(SpecialHeaderDependencies deps){
       this.deps = deps;
    }

    @Override
    public SpecialHeaderBlock create(JSONObject data) throws JSONException {
        JSONObject options = data.getJSONObject("options");

        // Optional keys fall back to defaults: a missing customClass becomes the empty string, and
        // a missing showStripe becomes true. For example, {"options":{"title":"A","subtitle":"B"}}
        // gives a block with the stripe shown and no custom class.
        String customClass = options.has("customClass") ? options.getString("customClass") : "";
        boolean showStripe = options.has("showStripe") ? options.getBoolean("showStripe") : true;

        // The title and subtitle are required: org.json's getString throws a JSONException when
        // either is absent.
        return new SpecialHeaderBlock(deps, new SpecialHeaderData(options.getString("title"),
                                                                  options.getString("subtitle"),
                                                                  showStripe,
                                                                  customClass));
    }
}
