/*
 * Parses one checkbox option from JSON: "label", "filterOn" and an optional "customClass" that
 * defaults to empty. It also keeps the parent's selection set. createBlock passes both on to a
 * CheckboxOptionFilterBlock so its checked state can be derived from that set.
 */
package nl.cyrator.logic.pages.blocks.searchableList.filters.checkbox.option;

import java.util.Set;

import nl.cyrator.logic.pages.blocks.searchableList.filters.SearchableListFilterDependencies;

import org.json.JSONException;
import org.json.JSONObject;

public class CheckboxFilterOption {
  public final String label;
  public final String filterOn;
  public final String customClass;
  public final Set<String> filters;

  public CheckboxFilterOption(JSONObject definition, Set<String> filters) throws JSONException {
    this.label = definition.getString("label");
    this.filterOn = definition.getString("filterOn");
    this.customClass = definition.has("customClass") ? definition.getString("customClass") : "";
    this.filters = filters;
  }

  public CheckboxOptionFilterBlock createBlock(SearchableListFilterDependencies dependencies) {
    return new CheckboxOptionFilterBlock(this, dependencies);
  }
}
