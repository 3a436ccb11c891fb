/*
 * Looks up the bar's border and background colors in the current theme under buttonBar keys,
 * scoped by customClass. The border falls back to PRIMARY and the background to SECONDARY.
 */
package nl.cyrator.logic.pages.blocks.buttonBar;

import nl.cyrator.logic.theming.InvitadoColor;
import nl.cyrator.logic.theming.Theming.BaseColor;
import nl.cyrator.logic.theming.ThemingProvider;

public class ButtonBarTheming {
	
	private final ThemingProvider themingProvider;
	private String customClass;

	public ButtonBarTheming(ThemingProvider themingProvider, String customClass) {
		this.themingProvider = themingProvider;
		this.customClass = customClass;
	}
	
	public InvitadoColor getBorderColor() {
		return themingProvider.provide().getColor(customClass, "buttonBar.border", BaseColor.PRIMARY);
	}
	
	public InvitadoColor getBackgroundColor() {
		return themingProvider.provide().getColor(customClass, "buttonBar.background", BaseColor.SECONDARY);
	}

}
