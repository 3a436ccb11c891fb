/*
 * Resolves the big button's colours and font through the theming provider. Each lookup is keyed by
 * the custom class and a "bigButton.*" property name, paired with a base theme value. Each getter
 * calls provide() anew, so it uses whatever theming the provider returns at call time.
 */
package nl.cyrator.logic.pages.blocks.bigButton;

import nl.cyrator.logic.theming.InvitadoColor;
import nl.cyrator.logic.theming.InvitadoFont;
import nl.cyrator.logic.theming.Theming;
import nl.cyrator.logic.theming.ThemingProvider;

public class BigButtonTheming {

	private final ThemingProvider themingProvider;
	private final String customClass;

	public BigButtonTheming(ThemingProvider themingProvider, String customClass) {
		this.themingProvider = themingProvider;
	    this.customClass = customClass;
    }


	public InvitadoColor getBackgroundColor() {
		return themingProvider.provide().getColor(customClass,"bigButton.background",Theming.BaseColor.PRIMARY_BACKGROUND);
	}

	public InvitadoColor getButtonColor() {

		return themingProvider.provide().getColor(customClass,"bigButton.button",Theming.BaseColor.PRIMARY);
	}

	public InvitadoColor getTextColor() {
		return themingProvider.provide().getColor(customClass,"bigButton.text",Theming.BaseColor.PRIMARY_HIGHLIGHT);
	}

	public InvitadoFont getTextFont() {
		// Text colour and text font share the "bigButton.text" key and are told apart by getColor
		// versus getFont.
		return themingProvider.provide().getFont(customClass,"bigButton.text",Theming.BaseFont.PRIMARY,14);
	}
}
