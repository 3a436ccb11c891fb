/*
 * Builds filter blocks from JSON according to their "type" field, giving each one the shared
 * SearchableListFilterDependencies.
 */
package nl.cyrator.logic.pages.blocks.searchableList.filters;

import nl.cyrator.logic.pages.blocks.BlockFactory;
import nl.cyrator.logic.pages.blocks.searchableList.filters.checkbox.CheckboxFilterBlock;

import org.json.JSONException;
import org.json.JSONObject;

public class SearchableListFilterBlockFactory implements BlockFactory {
    private SearchableListFilterDependencies deps;

    public SearchableListFilterBlockFactory(SearchableListFilterDependencies deps) {
        this.deps = deps;
    }

    @Override
    public SearchableListFilterBlock create(JSONObject jsonBlock) throws JSONException {
        SearchableListFilterBlock block;

        // A missing "type" key makes getString throw JSONException.
        String type = jsonBlock.getString("type");

        switch(type) {
            case "checkboxes":
                block = new CheckboxFilterBlock(jsonBlock, deps);
                break;
            // Only "checkboxes" is recognised. Any other type returns null, so callers must check
            // for null.
            default:
                block = null;
        }

        return block;
    }
}
