/*
 * Resolves each colour, font and arrow image of a big image item through the theming provider.
 * Each lookup uses the item's custom class and a "bigImageItem.*" key paired with a base theme
 * value. The plain getters style the normal state, and the Highlighted getters supply the values
 * the block hands to the view through prepareHighlightTheme. Every call asks provide() again
 * instead of caching a theming.
 */
package nl.cyrator.logic.pages.blocks.bigImageItem;

import nl.cyrator.logic.images.Image;
import nl.cyrator.logic.theming.InvitadoColor;
import nl.cyrator.logic.theming.InvitadoFont;
import nl.cyrator.logic.theming.Theming;
import nl.cyrator.logic.theming.ThemingProvider;

public class BigImageItemTheming {

	private final ThemingProvider themingProvider;
    private final String customClass;

	public BigImageItemTheming(ThemingProvider themingProvider, String customClass) {
		this.themingProvider = themingProvider;
		this.customClass = customClass;
	}

    public InvitadoColor getBackgroundColor() {
        return themingProvider.provide().getColor(customClass,"bigImageItem.background",Theming.BaseColor.PRIMARY_BACKGROUND);
    }

    public InvitadoColor getTitleColor() {
        return themingProvider.provide().getColor(customClass,"bigImageItem.title",Theming.BaseColor.PRIMARY);
    }

	/**
	 * Title and subtitle fonts both pass 18 and differ by base font: PRIMARY_BOLD for the title,
	 * PRIMARY for the subtitle.
	 */
	public InvitadoFont getTitleFont() {
        return themingProvider.provide().getFont(customClass,"bigImageItem.title",Theming.BaseFont.PRIMARY_BOLD,18);
	}

    public InvitadoColor getSubTitleColor() {
        return themingProvider.provide().getColor(customClass,"bigImageItem.subTitle",Theming.BaseColor.DEFAULT_FONT);
    }

	public InvitadoFont getSubTitleFont() {
        return themingProvider.provide().getFont(customClass,"bigImageItem.subTitle",Theming.BaseFont.PRIMARY,18);
	}

	public Image getArrow() {
		return themingProvider.provide().getImage(customClass,"bigImageItem.arrow",Theming.BaseImage.NAVIGATIONAL_ICON);
	}

	/**
	 * In the highlight state the title's PRIMARY base becomes the background base, and title and
	 * subtitle text fall back on PRIMARY_HIGHLIGHT.
	 */
	public InvitadoColor getHighlightedBackgroundColor() {
		return themingProvider.provide().getColor(customClass,"bigImageItem.background_highlighted",Theming.BaseColor.PRIMARY);
	}

	public InvitadoColor getHighlightedTitleColor() {
		return themingProvider.provide().getColor(customClass,"bigImageItem.title_highlighted",Theming.BaseColor.PRIMARY_HIGHLIGHT);
	}

	public InvitadoColor getHighlightedSubTitleColor() {
		return themingProvider.provide().getColor(customClass,"bigImageItem.subTitle_highlighted",Theming.BaseColor.PRIMARY_HIGHLIGHT);
	}

	public Image getHighlightedArrow() {
		return themingProvider.provide().getImage(customClass,"bigImageItem.arrow_highlighted",Theming.BaseImage.NAVIGATIONAL_ICON_HIGHLIGHT);
	}
}
