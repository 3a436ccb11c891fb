/*
 * Resolves option styling from the theme under the option's customClass. The checkbox and label
 * colours come from "checkboxFilter.checkbox" and "checkboxFilter.option", each falling back to
 * the primary colour. The label font is read at call time on every getter.
 */
package nl.cyrator.logic.pages.blocks.searchableList.filters.checkbox.option;

import nl.cyrator.logic.theming.InvitadoColor;
import nl.cyrator.logic.theming.InvitadoFont;
import nl.cyrator.logic.theming.Theming;
import nl.cyrator.logic.theming.ThemingProvider;

public class CheckboxOptionFilterTheming {
  private final ThemingProvider themingProvider;
  private final String customClass;

  public CheckboxOptionFilterTheming(ThemingProvider themingProvider, String customClass) {
    this.themingProvider = themingProvider;
    this.customClass = customClass;
  }

  public InvitadoColor getCheckboxCheckColor() {
    return this.themingProvider.provide().getColor(customClass, "checkboxFilter.checkbox", Theming.BaseColor.PRIMARY);
  }

  public InvitadoColor getOptionColor() {
    return this.themingProvider.provide().getColor(customClass, "checkboxFilter.option", Theming.BaseColor.PRIMARY);
  }

  public InvitadoFont getOptionFont() {
    // Uses the "checkboxFilter.label" key, the same key as the header font, but falls back to the
    // primary font at size 14, not primary bold at 15.
    return this.themingProvider.provide().getFont(this.customClass, "checkboxFilter.label", Theming.BaseFont.PRIMARY, 14);
  }
}
