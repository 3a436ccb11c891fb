/*
 * Parses a toggle block's JSON options into ToggleData and wraps it, with the factory's
 * dependencies, in a ToggleBlock. Only id and label are required. A missing customClass or
 * errorMessage becomes an empty string, a missing disabled becomes false, and missing extraParams
 * leave an empty parameter set.
 */
package nl.cyrator.logic.pages.blocks.toggle;

import nl.cyrator.logic.api.ApiParameters;
import nl.cyrator.logic.pages.blocks.BlockFactory;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ToggleBlockFactory implements BlockFactory {
    private ToggleDependencies deps;

    public ToggleBlockFactory(ToggleDependencies deps) {
        this.deps = deps;
    }

    public ToggleBlock create(JSONObject data) throws JSONException {
        JSONObject options = data.getJSONObject("options");
        String customClass = "";

        if(options.has("customClass")) {
            customClass = options.getString("customClass");
        }

        boolean disabled = false;

        if(options.has("disabled")) {
            disabled = options.getBoolean("disabled");
        }

        String error = "";

        if(options.has("errorMessage")) {
            error = options.getString("errorMessage");
        }

        ApiParameters extraParams = new ApiParameters();

        if(options.has("extraParams")) {
            JSONArray params = options.getJSONArray("extraParams");
            if(params.length() > 0) {
                for(int i = 0; i < params.length(); i++) {
                    JSONObject param = params.getJSONObject(i);
                    // Entries lacking either key or value are skipped; for example
                    // [{"key":"a","value":"1"},{"key":"b"}] puts only a=1.
                    if (param.has("key") && param.has("value")) {
                        extraParams.put(param.getString("key"), param.getString("value"));
                    }
                }
            }
        }

        // getString on id and label throws JSONException when either is absent, so no block is
        // built.
        return new ToggleBlock(deps, new ToggleData(
                options.getString("id"),
                options.getString("label"),
                disabled,
                extraParams,
                error,
                customClass)
        );
    }
}
