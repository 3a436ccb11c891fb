/*
 * Parses a clickable block from JSON: the alias, then the options object with the target page key,
 * the nested blocks and optional target parameters. Each built block is put into the reference
 * store under its alias before it is returned.
 */
package nl.cyrator.logic.pages.blocks.clickable;

import java.util.HashMap;
import java.util.Map;

import nl.cyrator.logic.Hash;
import nl.cyrator.logic.pages.blocks.BlockCollection;
import nl.cyrator.logic.pages.blocks.BlockFactory;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ClickableBlockFactory implements BlockFactory {

    private final ClickableDependencies deps;

    public ClickableBlockFactory(ClickableDependencies dependencies) {
        deps = dependencies;
    }


    @Override
    public ClickableBlock create(JSONObject json) throws JSONException {

        // The default alias is the MD5 of the whole JSON text, so two identical definitions get
        // the same alias; an explicit alias key overrides it.
        String alias = Hash.md5(json.toString());

        if (json.has("alias")) {
            alias = json.getString("alias");
        }

        // The org.json getters throw JSONException on a missing key, so options, page and blocks
        // are required.
        JSONObject options = json.getJSONObject("options");


        Map<String,String> targetParameters;

        if (options.has("targetParameters")) {
            targetParameters = createParameters(options.getJSONArray("targetParameters"));
        } else {
            // A missing targetParameters array gives an empty map, never null.
            targetParameters = new HashMap<>();
        }

        ClickableBlock block = new ClickableBlock(deps, alias, new ClickableData(
                options.getString("page"),
                BlockCollection.fromJSON(deps.blockFactoryFactory, options.getJSONArray("blocks")),
                targetParameters
        ));

        deps.referenceStore.put(alias, block);

        return block;
    }




    /**
     * Turns an array of key/value objects into a map; a repeated key keeps the last value, so
     * [{key:a,value:1},{key:a,value:2}] gives {a=2}.
     */
    public Map<String,String> createParameters(JSONArray json) throws JSONException {

        Map<String,String> result = new HashMap<>();

        for (int i = 0; i < json.length(); i += 1) {

            JSONObject parameter = json.getJSONObject(i);
            result.put(parameter.getString("key"), parameter.getString("value"));
        }

        return result;
    }
}
