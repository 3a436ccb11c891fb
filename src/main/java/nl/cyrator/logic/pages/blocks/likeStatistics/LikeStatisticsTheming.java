/*
 * Looks up the like-statistics text color and font from the current theme under the key
 * likeStatistics.text, passing along the block's custom class.
 */
package nl.cyrator.logic.pages.blocks.likeStatistics;

import nl.cyrator.logic.theming.InvitadoColor;
import nl.cyrator.logic.theming.InvitadoFont;
import nl.cyrator.logic.theming.Theming;
import nl.cyrator.logic.theming.ThemingProvider;

public class LikeStatisticsTheming {

	private final ThemingProvider themingProvider;
	private final String customClass;

	public LikeStatisticsTheming(ThemingProvider themingProvider, String customClass) {
		this.themingProvider = themingProvider;
		this.customClass = customClass;
	}
	
	public InvitadoColor getTextColor() {
		// provide() is called on each getter, so every call reads the theme current at that
		// moment; DEFAULT_FONT, PRIMARY and size 12 are the base values passed in.
		return themingProvider.provide().getColor(customClass, "likeStatistics.text", Theming.BaseColor.DEFAULT_FONT);
	}

	public InvitadoFont getTextFont() {
		return themingProvider.provide().getFont(customClass, "likeStatistics.text", Theming.BaseFont.PRIMARY, 12);
	}
}
