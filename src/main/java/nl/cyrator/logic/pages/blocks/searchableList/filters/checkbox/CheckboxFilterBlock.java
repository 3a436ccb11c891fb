/*
 * Builds a checkbox filter for a searchable list from a JSON definition. Each entry of "options"
 * becomes a CheckboxFilterOption and a child option block, and all of them share this block's
 * filters set. createContent builds and themes the view and passes it a
 * CheckboxFilterChangeListener, so option clicks call setFilter or removeFilter here. filter then
 * tests one entry's values against the selected set using AND or OR logic.
 */
package nl.cyrator.logic.pages.blocks.searchableList.filters.checkbox;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import nl.cyrator.logic.pages.blocks.BlockCollection;
import nl.cyrator.logic.pages.blocks.BlockView;
import nl.cyrator.logic.pages.blocks.ContentBlock;
import nl.cyrator.logic.pages.blocks.RuntimeDependencies;
import nl.cyrator.logic.pages.blocks.ViewFactory;
import nl.cyrator.logic.pages.blocks.searchableList.filters.SearchableListFilterBlock;
import nl.cyrator.logic.pages.blocks.searchableList.filters.SearchableListFilterDependencies;
import nl.cyrator.logic.pages.blocks.searchableList.filters.checkbox.listeners.CheckboxFilterChangeListener;
import nl.cyrator.logic.pages.blocks.searchableList.filters.checkbox.option.CheckboxFilterOption;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CheckboxFilterBlock extends SearchableListFilterBlock {
  private transient SearchableListFilterDependencies deps;
  /**
   * Holds the selected filterOn values. The same instance is handed to every option, so option
   * blocks read the current selection straight from it.
   */
  private final Set<String> filters;
  /**
   * Read from "isBooleanAnd". It picks AND logic (every selected value must be present) or OR
   * logic (any one is enough) in filter.
   */
  private final boolean isBooleandAnd;
  private final String filterFor;
  private final transient CheckboxFilterData data;

  public CheckboxFilterBlock(JSONObject blockDefinition, SearchableListFilterDependencies deps) throws JSONException {
    super(blockDefinition.getString("alias"), "checkbox");
    this.deps = deps;
    this.filters = new HashSet<>();

    this.isBooleandAnd = blockDefinition.getBoolean("isBooleanAnd");
    this.filterFor = blockDefinition.getString("filterFor");

    final String label = blockDefinition.getString("label");
    final List<CheckboxFilterOption> options = new ArrayList<>();
    final JSONArray JSONOptions = blockDefinition.getJSONArray("options");
    // The collection is sized to the option count so that put(i) fills each slot by its index.
    final BlockCollection blocks = new BlockCollection(new ContentBlock[JSONOptions.length()]);
    for(int i = 0; i < JSONOptions.length(); i++) {
      final CheckboxFilterOption option = new CheckboxFilterOption(JSONOptions.getJSONObject(i), filters);
      options.add(option);

      blocks.put(i, option.createBlock(deps));
    }

    // customClass is optional and defaults to an empty string. The other keys are required, and
    // org.json's getters throw JSONException when one is missing.
    final String customClass = blockDefinition.has("customClass") ? blockDefinition.getString("customClass") : "";
    this.data = new CheckboxFilterData(label, options, customClass);
    // blocks is not a constructor argument of CheckboxFilterData, so it is assigned after the data
    // object is built.
    this.data.blocks = blocks;
  }

  @Override
  public BlockView createContent(RuntimeDependencies runtimeDependencies) {
    final ViewFactory factory = runtimeDependencies.factory.createCheckboxFilterFactory(
            runtimeDependencies.context,
            runtimeDependencies.messageBus);
    final CheckboxFilterView view = (CheckboxFilterView)factory.createView();
    final CheckboxFilterTheming theming = new CheckboxFilterTheming(this.deps.themingProvider, this.data.customClass);
    view.applyTheme(theming);
    view.showLabel(this.data.label);
    // The child option views are created with the same runtime dependencies. The listener holds
    // this block, so checkbox clicks change this block's filters.
    view.showOptions(this.data.blocks.createContent(runtimeDependencies), new CheckboxFilterChangeListener(this));
    view.setLabelColor(theming.getLabelColor());
    view.setLabelFont(theming.getLabelFont());

    return view;
  }

  @Override
  public void setFilter(String filter) {
    // Because filters is a Set, selecting the same value twice counts only once.
    this.filters.add(filter);
  }

  @Override
  public void removeFilter(String filter) {
    //Catch the case where something is deselected that was never selected
    if(!this.filters.contains(filter)) {
      return;
    }
    this.filters.remove(filter);
  }

  @Override
  public int getNumberActiveFilters() {
    // This is the number of distinct selected values.
    return this.filters.size();
  }

  @Override
  public void resetFilter() {
    this.filters.clear();
  }

  @Override
  public boolean filter(List<String> filterInformation) {
    //If there are no filters, all entries get through
    if(this.filters.size() == 0) {
      return true;
    }

    //If there are filters, but no data, then this specific entry never gets through
    if(filterInformation == null) {
      return false;
    }

    // For example, with filters {a, b} and an entry [a, c], AND returns false because b is
    // missing, while OR returns true because a matches.
    if(this.isBooleandAnd) {
      //If it is a AND, then all options must exist in the filterable data
      return filterInformation.containsAll(this.filters);
    } else {
      //If it is a OR, then at least one of the options must exist in the filterable data
      for(String filter : this.filters) {
        if(filterInformation.contains(filter)) {
          return true;
        }
      }

      return false;
    }
  }

  @Override
  public String getFilterFor() {
    return this.filterFor;
  }
}
