/*
 * Builds a list-item block from the JSON "options" object. A title is required, and the custom
 * class defaults to the empty string.
 */
package nl.cyrator.logic.pages.blocks.listItem;

import nl.cyrator.logic.pages.blocks.BlockFactory;

import org.json.JSONException;
import org.json.JSONObject;

public class ListItemBlockFactory  implements BlockFactory {

    private ListItemDependencies deps;
    
    public ListItemBlockFactory(ListItemDependencies deps) {
        this.deps = deps;
    }

    @Override
    public ListItemBlock create(JSONObject object) throws JSONException {

        JSONObject opt = object.getJSONObject("options");
        String customClass = opt.has("customClass") ? opt
                .getString("customClass") : "";
        
        // getString throws JSONException when "title" is absent, so a row without a title is
        // rejected.
        return new ListItemBlock(deps, new ListItemData(opt.getString("title"), customClass));
    }

}
