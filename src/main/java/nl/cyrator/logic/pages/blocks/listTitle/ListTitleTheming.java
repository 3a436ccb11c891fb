/*
 * Resolves the colors, font and arrow images for one list title from the theme. Each value is
 * looked up by the block's custom class and a listTitle key, with a base value as fallback. Every
 * getter calls provide() again, so values follow the theme the provider returns at call time
 * rather than being cached here.
 */
package nl.cyrator.logic.pages.blocks.listTitle;

import nl.cyrator.logic.images.Image;
import nl.cyrator.logic.theming.InvitadoColor;
import nl.cyrator.logic.theming.InvitadoFont;
import nl.cyrator.logic.theming.Theming.BaseColor;
import nl.cyrator.logic.theming.Theming.BaseFont;
import nl.cyrator.logic.theming.Theming.BaseImage;
import nl.cyrator.logic.theming.ThemingProvider;

public class ListTitleTheming {

	private final ThemingProvider themingProvider;
	private final String customClass;

	public ListTitleTheming(final ThemingProvider themingProvider, final String customClass) {
		this.themingProvider = themingProvider;
		this.customClass = customClass;
	}

	public InvitadoColor getBackgroundColor() {
		return themingProvider.provide().getColor(customClass, "listTitle.background", BaseColor.PRIMARY);
	}

	public InvitadoColor getTextColor() {
		return themingProvider.provide().getColor(customClass, "listTitle.text", BaseColor.PRIMARY_HIGHLIGHT);
	}

	public InvitadoFont getTextFont() {
		return themingProvider.provide().getFont(customClass, "listTitle.text", BaseFont.PRIMARY, 14);
	}

	/**
	 * With a gradient background, the highlighted state reuses that gradient unchanged. Only a
	 * flat background gets its own highlighted lookup, which falls back to the primary highlight
	 * color.
	 */
	public InvitadoColor getHighlightedBackgroundColor() {
		InvitadoColor normal = themingProvider.provide().getColor(customClass, "listTitle.background", BaseColor.PRIMARY);
		if (normal.isGradient()) {
			return normal;
		} else {
			return themingProvider.provide().getColor(customClass, "listTitle.background_highlighted",
					BaseColor.PRIMARY_HIGHLIGHT);
		}
	}

	public InvitadoColor getHighlightedTextColor() {
		// With a gradient background, the normal text color is used instead.
		if (themingProvider.provide().getColor(customClass, "listTitle.background", BaseColor.PRIMARY).isGradient()) {
			return getTextColor();
		} else {
			return themingProvider.provide().getColor(customClass, "listTitle.text_highlighted", BaseColor.PRIMARY);
		}
	}

	/**
	 * Arrow fallbacks cross over like the text colors: the normal arrow defaults to the highlight
	 * icon and the highlighted arrow to the plain one.
	 */
	public Image getArrow() {
		return themingProvider.provide().getImage(customClass,
				"listTitle.arrow", BaseImage.NAVIGATIONAL_ICON_HIGHLIGHT);
	}

	public Image getHighlightedArrow() {
		return themingProvider.provide().getImage(customClass,
				"listTitle.arrow_highlighted", BaseImage.NAVIGATIONAL_ICON);
	}

}
