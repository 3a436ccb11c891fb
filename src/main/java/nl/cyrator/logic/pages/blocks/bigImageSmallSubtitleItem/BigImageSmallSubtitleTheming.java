/*
 * Resolves each visual property of a big-image item by asking the theme from themingProvider for a
 * key under bigImageSmallSubtitleItem. Each lookup is scoped by the block's customClass and passes
 * a base theme value as a fallback argument. Every getter calls provide() again instead of caching
 * a theme. Normal and highlighted getters come in pairs, with the highlighted keys ending in
 * _highlighted.
 */
package nl.cyrator.logic.pages.blocks.bigImageSmallSubtitleItem;

import nl.cyrator.logic.images.Image;
import nl.cyrator.logic.theming.InvitadoColor;
import nl.cyrator.logic.theming.InvitadoFont;
import nl.cyrator.logic.theming.Theming.BaseColor;
import nl.cyrator.logic.theming.Theming.BaseFont;
import nl.cyrator.logic.theming.Theming.BaseImage;
import nl.cyrator.logic.theming.ThemingProvider;

public class BigImageSmallSubtitleTheming {
	
	private final ThemingProvider themingProvider;
	private final String customClass;

	public BigImageSmallSubtitleTheming (ThemingProvider themingProvider, String customClass) {
		this.themingProvider = themingProvider;
		this.customClass = customClass;
	}

	public InvitadoColor getBackgroundColor() {
		return themingProvider.provide().getColor(customClass, "bigImageSmallSubtitleItem.background", BaseColor.PRIMARY_BACKGROUND);
	}

	public InvitadoColor getTitleColor() {
		return themingProvider.provide().getColor(customClass, "bigImageSmallSubtitleItem.title", BaseColor.PRIMARY);	
	}
	
	public InvitadoFont getTitleFont() {
		// The title falls back to the bold primary font and passes 20. The subtitle and
		// sub-subtitle getters use the plain primary font with 14 and 12.
		return themingProvider.provide().getFont(customClass, "bigImageSmallSubtitleItem.title", BaseFont.PRIMARY_BOLD, 20);	
	}
	
	public InvitadoColor getSubTitleColor() {
		// Subtitle and sub-subtitle share SECONDARY as their fallback color but use separate keys,
		// so a theme can still set them apart.
		return themingProvider.provide().getColor(customClass, "bigImageSmallSubtitleItem.subTitle", BaseColor.SECONDARY);
	}
	
	public InvitadoColor getSubSubTitleColor() {
		return themingProvider.provide().getColor(customClass, "bigImageSmallSubtitleItem.subSubTitle", BaseColor.SECONDARY);
	}
	
	public InvitadoFont getSubTitleFont() {
		return themingProvider.provide().getFont(customClass, "bigImageSmallSubtitleItem.subTitle", BaseFont.PRIMARY, 14);
	}
	
	public InvitadoFont getSubSubTitleFont() {
		return themingProvider.provide().getFont(customClass, "bigImageSmallSubtitleItem.subSubTitle", BaseFont.PRIMARY, 12);
	}
	
	public Image getArrow() {
		return themingProvider.provide().getImage(customClass, "bigImageSmallSubtitleItem.arrow", BaseImage.NAVIGATIONAL_ICON);
	}

	/**
	 * The highlighted background falls back to PRIMARY, the same base color as the normal title,
	 * while highlighted text falls back to the HIGHLIGHT variants.
	 */
	public InvitadoColor getHighlightedBackgroundColor() {
		return themingProvider.provide().getColor(customClass, "bigImageSmallSubtitleItem.background_highlighted", BaseColor.PRIMARY);
	}

	public InvitadoColor getHighlightedTitleColor() {
		return themingProvider.provide().getColor(customClass, "bigImageSmallSubtitleItem.title_highlighted", BaseColor.PRIMARY_HIGHLIGHT);	
	}
	
	public InvitadoColor getHighlightedSubTitleColor() {
		return themingProvider.provide().getColor(customClass, "bigImageSmallSubtitleItem.subTitle_highlighted", BaseColor.SECONDARY_HIGHLIGHT);
	}
	
	public InvitadoColor getHighlightedSubSubTitleColor() {
		return themingProvider.provide().getColor(customClass, "bigImageSmallSubtitleItem.subSubTitle_highlighted", BaseColor.SECONDARY_HIGHLIGHT);
	}
	
	/**
	 * Normal and highlighted arrows are separate theme images, falling back to the navigational
	 * icon and its highlight variant.
	 */
	public Image getHighlightedArrow() {
		return themingProvider.provide().getImage(customClass, "bigImageSmallSubtitleItem.arrow_highlighted", BaseImage.NAVIGATIONAL_ICON_HIGHLIGHT);
	}
}
