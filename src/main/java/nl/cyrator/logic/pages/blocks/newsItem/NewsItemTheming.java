/*
 * Resolves the colors, fonts and arrow images of a news item for its custom class. Each getter
 * calls themingProvider.provide() anew and passes the custom class, a key under "newsItem." and a
 * base theme constant. The highlighted getters use the same keys with "_highlighted" added and
 * their own base constants. NewsItemBlock hands one instance to both applyTheme and
 * prepareHighlightTheme.
 */
package nl.cyrator.logic.pages.blocks.newsItem;

import nl.cyrator.logic.images.Image;
import nl.cyrator.logic.theming.InvitadoColor;
import nl.cyrator.logic.theming.InvitadoFont;
import nl.cyrator.logic.theming.Theming;
import nl.cyrator.logic.theming.ThemingProvider;

public class NewsItemTheming {

	private final ThemingProvider themingProvider;
	private final String customClass;

	public NewsItemTheming(ThemingProvider themingProvider, String customClass) {
		this.themingProvider = themingProvider;
		this.customClass = customClass;
	}

	public InvitadoColor getBackgroundColor() {
		return themingProvider.provide().getColor(customClass, "newsItem.background", Theming.BaseColor.PRIMARY_BACKGROUND);
	}

	public InvitadoColor getTitleColor() {
		return themingProvider.provide().getColor(customClass, "newsItem.title", Theming.BaseColor.PRIMARY);
	}

	/**
	 * Title and subtitle fonts both pass size 18 and differ only in key and base font,
	 * PRIMARY_BOLD against PRIMARY.
	 */
	public InvitadoFont getTitleFont() {
		return themingProvider.provide().getFont(customClass, "newsItem.title", Theming.BaseFont.PRIMARY_BOLD, 18);
	}

	public InvitadoColor getSubTitleColor() {
		return themingProvider.provide().getColor(customClass, "newsItem.subTitle", Theming.BaseColor.DEFAULT_FONT);
	}

	public InvitadoFont getSubTitleFont() {
		return themingProvider.provide().getFont(customClass, "newsItem.subTitle", Theming.BaseFont.PRIMARY, 18);
	}

	public Image getArrow() {
		return themingProvider.provide().getImage(customClass, "newsItem.arrow", Theming.BaseImage.NAVIGATIONAL_ICON);
	}
	
	/**
	 * The highlighted background takes PRIMARY as its base, the same base the normal title color
	 * uses, while the normal background uses PRIMARY_BACKGROUND.
	 */
	public InvitadoColor getHighlightedBackgroundColor() {
		return themingProvider.provide().getColor(customClass, "newsItem.background_highlighted", Theming.BaseColor.PRIMARY);
	}
		
	public InvitadoColor getHighlightedTitleColor() {
		return themingProvider.provide().getColor(customClass, "newsItem.title_highlighted", Theming.BaseColor.PRIMARY_HIGHLIGHT);
	}

	public InvitadoColor getHighlightedSubTitleColor() {
		return themingProvider.provide().getColor(customClass, "newsItem.subTitle_highlighted", Theming.BaseColor.PRIMARY_HIGHLIGHT);
	}

	public Image getHighlightedArrow() {
		return themingProvider.provide().getImage(customClass, "newsItem.arrow_highlighted", Theming.BaseImage.NAVIGATIONAL_ICON_HIGHLIGHT);
	}
}
