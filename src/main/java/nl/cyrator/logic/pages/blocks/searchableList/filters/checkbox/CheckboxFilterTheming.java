/*
 * Resolves the label colour and font of the checkbox filter header from the "checkboxFilter.label"
 * theme key under the block's customClass. The fallbacks are the primary colour and the primary
 * bold font at size 15. Each getter calls provide() again.
 */
package nl.cyrator.logic.pages.blocks.searchableList.filters.checkbox;

import nl.cyrator.logic.theming.InvitadoColor;
import nl.cyrator.logic.theming.InvitadoFont;
import nl.cyrator.logic.theming.Theming;
import nl.cyrator.logic.theming.ThemingProvider;

public class CheckboxFilterTheming {
  private final ThemingProvider themingProvider;
  private final String customClass;

  public CheckboxFilterTheming(ThemingProvider themingProvider, String customClass) {
    this.themingProvider = themingProvider;
    this.customClass = customClass;
  }

  public InvitadoColor getLabelColor() {
    return this.themingProvider.provide().getColor(this.customClass, "checkboxFilter.label", Theming.BaseColor.PRIMARY);
  }

  public InvitadoFont getLabelFont() {
    return this.themingProvider.provide().getFont(this.customClass, "checkboxFilter.label", Theming.BaseFont.PRIMARY_BOLD, 15);
  }
}
