/*
 * Resolves colours and fonts for the title and subtitle. Each getter asks the theming provider for
 * the current theme on every call, with nothing cached. It passes the block's custom class, a key
 * string and a base colour or font. The key strings must match the theme data exactly as written.
 */
package nl.cyrator.logic.pages.blocks.backgroundBigImageTitle;

import nl.cyrator.logic.theming.InvitadoColor;
import nl.cyrator.logic.theming.InvitadoFont;
import nl.cyrator.logic.theming.Theming;
import nl.cyrator.logic.theming.ThemingProvider;

public class BackgroundBigImageTitleTheming {
	private final ThemingProvider themingProvider;
	private final String customClass;

	public BackgroundBigImageTitleTheming(ThemingProvider themingProvider, String customClass) {
		this.themingProvider = themingProvider;
		this.customClass = customClass;
	}

	public InvitadoColor getTitleColor() {
		return themingProvider.provide().getColor(customClass, "backgrounBigImageTitle.title",
				Theming.BaseColor.PRIMARY_HIGHLIGHT);
	}

	public InvitadoColor getSubTitleColor() {
		return themingProvider.provide().getColor(customClass, "backgrounBigImageTitle.subTitle",
				Theming.BaseColor.PRIMARY);
	}

	/**
	 * Both fonts use size 18; the title differs from the subtitle only by taking the bold base
	 * font.
	 */
	public InvitadoFont getTitleFont() {
		return themingProvider.provide().getFont(customClass, "backgrounBigImageTitle.title",
				Theming.BaseFont.PRIMARY_BOLD, 18);
	}

	public InvitadoFont getSubTitleFont() {
		return themingProvider.provide().getFont(customClass, "backgrounBigImageTitle.subTitle",
				Theming.BaseFont.PRIMARY, 18);
	}
}
