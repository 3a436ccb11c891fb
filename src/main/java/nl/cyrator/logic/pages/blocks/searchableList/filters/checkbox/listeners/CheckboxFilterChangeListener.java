/*
 * Routes a checkbox toggle to its owning CheckboxFilterBlock. A checked value is added to the
 * block's selection, and an unchecked one is removed; removing an unselected value does nothing.
 */
package nl.cyrator.logic.pages.blocks.searchableList.filters.checkbox.listeners;

import nl.cyrator.logic.pages.blocks.searchableList.filters.checkbox.CheckboxFilterBlock;

public class CheckboxFilterChangeListener {
  private final CheckboxFilterBlock block;

  public CheckboxFilterChangeListener(CheckboxFilterBlock block){
    this.block = block;
  }

  public void onClick(String filterOn, boolean add) {
    if(add) {
      this.block.setFilter(filterOn);
    } else {
      this.block.removeFilter(filterOn);
    }
  }
}
