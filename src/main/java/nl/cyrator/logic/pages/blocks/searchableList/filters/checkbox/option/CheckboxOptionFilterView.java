/*
 * Defines the platform view of one checkbox option. setValue carries the option's filterOn, and
 * setState sets the checked flag. setListener accepts a CheckboxFilterChangeListener whose
 * onClick(filterOn, add) updates the parent's selection.
 */
package nl.cyrator.logic.pages.blocks.searchableList.filters.checkbox.option;

import nl.cyrator.logic.pages.blocks.searchableList.filters.FilterBlockView;
import nl.cyrator.logic.pages.blocks.searchableList.filters.checkbox.listeners.CheckboxFilterChangeListener;
import nl.cyrator.logic.theming.InvitadoColor;
import nl.cyrator.logic.theming.InvitadoFont;

public interface CheckboxOptionFilterView extends FilterBlockView {
  void applyTheme(CheckboxOptionFilterTheming theming);

  void showLabel(String label);
  void setValue(String filter);
  void setState(boolean checked);

  void setListener(CheckboxFilterChangeListener listener);

  void setCheckboxColor(InvitadoColor color);
  void setLabelColor(InvitadoColor color);
  void setLabelFont(InvitadoFont font);
}
