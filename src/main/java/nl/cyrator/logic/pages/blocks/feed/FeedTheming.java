/*
 * Resolves the feed's colors, icon and font from the current theme, scoped by the block's custom
 * class. Each getter calls provide() again, so it reads whatever theme the provider returns at
 * that moment. Each one also passes a theme key plus a base value to fall back on.
 */
package nl.cyrator.logic.pages.blocks.feed;

import nl.cyrator.logic.images.Image;
import nl.cyrator.logic.theming.InvitadoColor;
import nl.cyrator.logic.theming.InvitadoFont;
import nl.cyrator.logic.theming.Theming;
import nl.cyrator.logic.theming.ThemingProvider;

public class FeedTheming {
	private final ThemingProvider	themingProvider;
	/**
	 * An empty string when the JSON gave no customClass, because FeedBlockFactory uses that as the
	 * default.
	 */
	private final String			customClass;

	public FeedTheming(ThemingProvider themingProvider, String customClass) {
		this.themingProvider = themingProvider;
		this.customClass = customClass;
	}

	public InvitadoColor getSpinnerColor() {
		return this.themingProvider.provide().getColor(
				this.customClass,
				"feed.spinner",
				Theming.BaseColor.PRIMARY);
	}

	public InvitadoColor getSpinnerShadowColor() {
		return this.themingProvider.provide().getColor(
				this.customClass,
				"feed.spinnerShadow",
				Theming.BaseColor.PRIMARY_BACKGROUND);
	}

	public Image getAddMessageIcon() {
		return this.themingProvider.provide().getImage(
				this.customClass,
				"feed.addMessageIcon",
				Theming.BaseImage.FEED_MESSAGE_ADD_MESSAGE);
	}

	public InvitadoFont getAddMessageFont() {
		return this.themingProvider.provide().getFont(
				this.customClass,
				"feed.addMessage",
				Theming.BaseFont.PRIMARY,
				18);
	}
}
