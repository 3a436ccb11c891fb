/*
 * Resolves an HTML5 view's background colour. It looks up the html5.background key for the block's
 * custom class, with APP_BACKGROUND as the base colour. The provider is queried on every call
 * rather than the theming being kept.
 */
package nl.cyrator.logic.pages.blocks.html5;

import nl.cyrator.logic.theming.InvitadoColor;
import nl.cyrator.logic.theming.Theming;
import nl.cyrator.logic.theming.ThemingProvider;

public class HTML5Theming {

	private final ThemingProvider themingProvider;
	private final String customClass;

	public HTML5Theming(final ThemingProvider themingProvider, final String customClass) {
		this.themingProvider = themingProvider;
		this.customClass = customClass;
	}

	public InvitadoColor getBackgroundColor() {
		return this.themingProvider.provide().getColor(this.customClass, "html5.background", Theming.BaseColor.APP_BACKGROUND);
	}

}
