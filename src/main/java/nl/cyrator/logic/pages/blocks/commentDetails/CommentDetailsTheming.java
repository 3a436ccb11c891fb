/*
 * Resolves the colors, fonts and icons of a comment-details view. Each getter asks the provider
 * for the current theme on every call. It then looks up a key under commentDetails for the block's
 * custom class, passing a base color, font or image from Theming along with it.
 */
package nl.cyrator.logic.pages.blocks.commentDetails;

import nl.cyrator.logic.images.Image;
import nl.cyrator.logic.theming.InvitadoColor;
import nl.cyrator.logic.theming.InvitadoFont;
import nl.cyrator.logic.theming.Theming;
import nl.cyrator.logic.theming.ThemingProvider;

public class CommentDetailsTheming {
	/**
	 * The provider is kept rather than a theme, so each getter sees whatever theme provide()
	 * returns at the moment it is called.
	 */
	private final ThemingProvider themingProvider;
	private final String customClass;

	
	public CommentDetailsTheming(ThemingProvider themingProvider, String customClass) {
		this.themingProvider = themingProvider;
		this.customClass = customClass;
	}
	
	public InvitadoColor getBorderColor() {
		return themingProvider.provide().getColor(customClass, "commentDetails.border", Theming.BaseColor.PRIMARY);
	}
	
	public InvitadoColor getCommentColor() {
		return themingProvider.provide().getColor(customClass, "commentDetails.comment", Theming.BaseColor.DEFAULT_FONT);
	}
	
	/**
	 * Comment text uses the primary font at size 14, while success and error messages use size 16.
	 */
	public InvitadoFont getCommentFont() {
		return themingProvider.provide().getFont(customClass, "commentDetails.comment", Theming.BaseFont.PRIMARY, 14);
	}
	
	/**
	 * The spinner takes its main color from the primary base and its shadow from the primary
	 * background base.
	 */
	public InvitadoColor getSpinnerColor() {
		return themingProvider.provide().getColor(customClass, "commentDetails.spinner", Theming.BaseColor.PRIMARY);
	}
	
	public InvitadoColor getSpinnerShadowColor() {
		return themingProvider.provide().getColor(customClass, "commentDetails.spinnerShadow", Theming.BaseColor.PRIMARY_BACKGROUND);
	}
	
	public InvitadoColor getSuccessBackgroundColor() {
		return themingProvider.provide().getColor(customClass, "commentDetails.successBackground", Theming.BaseColor.SUCCESS_BACKGROUND);
	}
	
	/**
	 * Success color, font and icon all use the key commentDetails.success and are told apart only
	 * by the lookup method. The error getters below share commentDetails.error in the same way.
	 */
	public Image getSuccessIcon() {
		return themingProvider.provide().getImage(customClass, "commentDetails.success", Theming.BaseImage.SUCCESS_ICON);
	}
	
	public InvitadoColor getSuccessColor() {
		return themingProvider.provide().getColor(customClass, "commentDetails.success", Theming.BaseColor.SUCCESS_FONT);
	}
	
	public InvitadoFont getSuccessFont() {
		return themingProvider.provide().getFont(customClass, "commentDetails.success", Theming.BaseFont.PRIMARY, 16);
	}
	
	public InvitadoColor getErrorBackgroundColor() {
		return themingProvider.provide().getColor(customClass, "commentDetails.errorBackground", Theming.BaseColor.ERROR_BACKGROUND);
	}
	
	public Image getErrorIcon() {
		return themingProvider.provide().getImage(customClass, "commentDetails.error", Theming.BaseImage.ERROR_ICON);
	}
	
	public InvitadoColor getErrorColor() {
		return themingProvider.provide().getColor(customClass, "commentDetails.error", Theming.BaseColor.ERROR_FONT);
	}
	
	public InvitadoFont getErrorFont() {
		return themingProvider.provide().getFont(customClass, "commentDetails.error", Theming.BaseFont.PRIMARY, 16);
	}
}
