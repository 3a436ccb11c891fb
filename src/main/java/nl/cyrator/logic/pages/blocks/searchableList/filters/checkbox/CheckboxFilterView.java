/*
 * Defines the platform view of a checkbox filter. CheckboxFilterBlock.createContent calls
 * applyTheme, showLabel and showOptions, then sets the label colour and font. showOptions receives
 * the built option views together with the listener that routes clicks back.
 */
package nl.cyrator.logic.pages.blocks.searchableList.filters.checkbox;

import nl.cyrator.logic.pages.blocks.BlockViewCollection;
import nl.cyrator.logic.pages.blocks.searchableList.filters.FilterBlockView;
import nl.cyrator.logic.pages.blocks.searchableList.filters.checkbox.listeners.CheckboxFilterChangeListener;
import nl.cyrator.logic.theming.InvitadoColor;
import nl.cyrator.logic.theming.InvitadoFont;

public interface CheckboxFilterView extends FilterBlockView {
  void applyTheme(CheckboxFilterTheming theming);

  void showLabel(String label);
  void showOptions(BlockViewCollection options, CheckboxFilterChangeListener changeListener);

  void setLabelColor(InvitadoColor color);
  void setLabelFont(InvitadoFont font);
}
