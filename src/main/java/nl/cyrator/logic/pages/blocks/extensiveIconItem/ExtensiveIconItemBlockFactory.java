/*
 * Parses a block's "options" object into an ExtensiveIconItemBlock with the shared dependencies.
 */
package nl.cyrator.logic.pages.blocks.extensiveIconItem;

import nl.cyrator.logic.pages.blocks.BlockFactory;

import org.json.JSONException;
import org.json.JSONObject;

public class ExtensiveIconItemBlockFactory implements BlockFactory {

    private final ExtensiveIconItemDependencies deps;

    public ExtensiveIconItemBlockFactory(ExtensiveIconItemDependencies deps) {
        this.deps = deps;
    }

    @Override
    public ExtensiveIconItemBlock create(JSONObject object) throws JSONException {
        JSONObject jsonObject = object.getJSONObject("options");
        // customClass is the only optional key and defaults to an empty string; the other five
        // keys are read with getString, so a missing one throws JSONException.
        String customClass = jsonObject.has("customClass") ? jsonObject.getString("customClass") : "";
        return new ExtensiveIconItemBlock(deps, new ExtensiveIconItemData(
                jsonObject.getString("icon"), jsonObject.getString("contactIcon"),
                jsonObject.getString("iconTitle"), jsonObject.getString("title"),
                jsonObject.getString("subtitle"), customClass));
    }

}
