/*
 * Parses a list block from JSON. It reads the "options" object and an optional custom class, then
 * turns each entry of the "items" array into a ListBlockItem whose nested blocks come from the
 * shared block-factory lookup.
 */
package nl.cyrator.logic.pages.blocks.list;

import nl.cyrator.logic.pages.blocks.BlockCollection;
import nl.cyrator.logic.pages.blocks.BlockFactory;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ListBlockFactory implements BlockFactory{


    private final ListDependencies deps;
    
    public ListBlockFactory(ListDependencies deps) {
        this.deps = deps;
    }
    
    @Override
    public ListBlock create(JSONObject object) throws JSONException {

        // getJSONObject throws JSONException if "options" is missing or is not an object, so a
        // malformed block fails the whole parse.
        JSONObject opt = object.getJSONObject("options");

        // A missing customClass becomes the empty string, not null, and that value is what the
        // theming lookups receive.
        String customClass = opt.has("customClass") ? opt
                .getString("customClass") : "";
                
        return new ListBlock(new ListData(
                createItems(opt.getJSONArray("items")), 
                customClass), deps);
    }
    
    private ListBlockItemCollection createItems(JSONArray items) throws JSONException {
        ListBlockItem[] listBlockItems = new ListBlockItem[items.length()];
        
        for(int i=0;i < items.length(); i++){
            JSONObject itemObj = items.getJSONObject(i);

            // Each item must hold a "blocks" array. Array order is kept, so items render in their
            // JSON order.
            listBlockItems[i] = new ListBlockItem(
                    BlockCollection.fromJSON(deps.blockFactoryFactory, itemObj.getJSONArray("blocks")
                    ));
        }
        
        return new ListBlockItemCollection(listBlockItems);
    }

}
