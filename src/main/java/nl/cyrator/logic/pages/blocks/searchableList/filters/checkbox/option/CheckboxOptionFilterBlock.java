/*
 * Renders a single checkbox option. createContent gets a view from the platform factory, themes
 * it, shows the label and stores filterOn as the view's value. It checks the box when the shared
 * selection set already contains that value.
 */
package nl.cyrator.logic.pages.blocks.searchableList.filters.checkbox.option;

import java.io.Serializable;

import nl.cyrator.logic.pages.blocks.BlockView;
import nl.cyrator.logic.pages.blocks.ContentBlock;
import nl.cyrator.logic.pages.blocks.RuntimeDependencies;
import nl.cyrator.logic.pages.blocks.ViewFactory;
import nl.cyrator.logic.pages.blocks.searchableList.filters.SearchableListFilterDependencies;

public class CheckboxOptionFilterBlock implements ContentBlock, Serializable {
  private final CheckboxFilterOption option;
  private final SearchableListFilterDependencies deps;
  
  public CheckboxOptionFilterBlock(CheckboxFilterOption option, SearchableListFilterDependencies deps) {
    this.option = option;
    this.deps = deps;
  }

  @Override
  public BlockView createContent(RuntimeDependencies runtimeDependencies) {
    final ViewFactory factory = runtimeDependencies.factory.createCheckboxOptionFilterFactory(
            runtimeDependencies.context,
            runtimeDependencies.messageBus);
    final CheckboxOptionFilterView view = (CheckboxOptionFilterView)factory.createView();
    final CheckboxOptionFilterTheming theming = new CheckboxOptionFilterTheming(this.deps.themingProvider, this.option.customClass);
    view.applyTheme(theming);
    view.showLabel(this.option.label);
    view.setValue(this.option.filterOn);
    // The checked state is read from the shared set at creation. For example, if "red" was already
    // selected, a rebuilt option with filterOn "red" starts out checked.
    view.setState(this.option.filters.contains(this.option.filterOn));
    view.setLabelColor(theming.getOptionColor());
    view.setLabelFont(theming.getOptionFont());
    view.setCheckboxColor(theming.getCheckboxCheckColor());

    return view;
  }

  @Override
  public String getAlias() {
    // An option block has no alias of its own, so this returns null.
    return null;
  }

  @Override
  public String getType() {
    // Identifies this block's kind as "checkboxOption", separate from the parent's "checkbox"
    // type.
    return "checkboxOption";
  }
}
