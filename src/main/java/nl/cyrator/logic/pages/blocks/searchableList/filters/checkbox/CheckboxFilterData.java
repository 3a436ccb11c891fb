/*
 * Holds the parsed label, options and custom theming class of a checkbox filter. blocks is left
 * non-final because it is assigned after construction.
 */
package nl.cyrator.logic.pages.blocks.searchableList.filters.checkbox;

import java.util.List;

import nl.cyrator.logic.pages.blocks.BlockCollection;
import nl.cyrator.logic.pages.blocks.searchableList.filters.checkbox.option.CheckboxFilterOption;

public class CheckboxFilterData {
  public BlockCollection blocks;
  public final String label;
  public final List<CheckboxFilterOption> options;
  public final String customClass;

  public CheckboxFilterData(String label, List<CheckboxFilterOption> options, String customClass) {
    this.label = label;
    this.options = options;
    this.customClass = customClass;
  }
}
