/*
 * Resolves the colors and fonts for the three states of a my-visit status view: loading, added and
 * not added. Each value is read from that state's own theme key under the block's custom class.
 * Each state falls back the same way: primary highlight for the background, primary for the text
 * color, and bold primary at size 18 for the font. Each getter asks the provider for the current
 * theme on every call.
 */
package nl.cyrator.logic.pages.blocks.myvisitstatus;

import nl.cyrator.logic.theming.InvitadoColor;
import nl.cyrator.logic.theming.InvitadoFont;
import nl.cyrator.logic.theming.Theming.BaseColor;
import nl.cyrator.logic.theming.Theming.BaseFont;
import nl.cyrator.logic.theming.ThemingProvider;

public class MyVisitStatusTheming {

	private final ThemingProvider themingProvider;
	private final String customClass;

	public MyVisitStatusTheming(final ThemingProvider themingProvider, final String customClass) {
		this.themingProvider = themingProvider;
		this.customClass = customClass;
	}

	/**
	 * Background and text fall back to different base colors, so a theme without these keys still
	 * sets text and background apart.
	 */
	public InvitadoColor getLoadingBackgroundColor() {
		return themingProvider.provide().getColor(customClass, "myVisitStatusLoading.background",
				BaseColor.PRIMARY_HIGHLIGHT);
	}

	public InvitadoColor getLoadingTextColor() {
		return themingProvider.provide().getColor(customClass, "myVisitStatusLoading.text", BaseColor.PRIMARY);
	}

	public InvitadoFont getLoadingTextFont() {
		return themingProvider.provide().getFont(customClass, "myVisitStatusLoading.text", BaseFont.PRIMARY_BOLD, 18);
	}

	public InvitadoColor getAddedBackgroundColor() {
		return themingProvider.provide().getColor(customClass, "myVisitStatusAdded.background",
				BaseColor.PRIMARY_HIGHLIGHT);
	}

	public InvitadoColor getAddedTextColor() {
		return themingProvider.provide().getColor(customClass, "myVisitStatusAdded.text", BaseColor.PRIMARY);
	}

	public InvitadoFont getAddedTextFont() {
		return themingProvider.provide().getFont(customClass, "myVisitStatusAdded.text", BaseFont.PRIMARY_BOLD, 18);
	}

	public InvitadoColor getNotAddedBackgroundColor() {
		return themingProvider.provide().getColor(customClass, "myVisitStatusNotAdded.background",
				BaseColor.PRIMARY_HIGHLIGHT);
	}

	public InvitadoColor getNotAddedTextColor() {
		return themingProvider.provide().getColor(customClass, "myVisitStatusNotAdded.text", BaseColor.PRIMARY);
	}

	public InvitadoFont getNotAddedTextFont() {
		return themingProvider.provide().getFont(customClass, "myVisitStatusNotAdded.text", BaseFont.PRIMARY_BOLD, 18);
	}

}
