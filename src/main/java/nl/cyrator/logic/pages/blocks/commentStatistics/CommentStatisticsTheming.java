/*
 * Looks up the text colour and font of a comment statistics block under the key
 * "commentStatistics.text", scoped by the block's custom class. Each getter calls
 * themingProvider.provide() again, so it reads the theming that is current when it is called.
 */
package nl.cyrator.logic.pages.blocks.commentStatistics;

import nl.cyrator.logic.theming.InvitadoColor;
import nl.cyrator.logic.theming.InvitadoFont;
import nl.cyrator.logic.theming.Theming;
import nl.cyrator.logic.theming.ThemingProvider;

public class CommentStatisticsTheming {
	private final ThemingProvider themingProvider;
	private final String customClass;
	
	public CommentStatisticsTheming(ThemingProvider themingProvider, String customClass) {
		this.themingProvider = themingProvider;
		this.customClass = customClass;
	}

	public InvitadoColor getTextColor() {
		// Passes Theming.BaseColor.DEFAULT_FONT as the base colour for this lookup.
		return themingProvider.provide().getColor(customClass, "commentStatistics.text", 
				Theming.BaseColor.DEFAULT_FONT);
	}

	public InvitadoFont getTextFont() {
		return themingProvider.provide().getFont(customClass, "commentStatistics.text", 
				Theming.BaseFont.PRIMARY, 12);
	}
}
