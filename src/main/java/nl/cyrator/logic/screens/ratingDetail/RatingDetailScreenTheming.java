/*
 * Resolves every color, font and image of the rating detail screen from the current theme. Each
 * getter calls provider.provide() anew and passes the custom class, a key and a base value from
 * Theming, so a theme change is seen on the next call. Keys starting with "ratingDetail." style
 * the main page, while "ratingDetail_error." and "ratingDetail_success." style the error and
 * success messages. Font getters also pass a point size: 12 for general text, 14 for buttons and
 * comments, 18 for the title, and 20 for messages and the rate button.
 */
package nl.cyrator.logic.screens.ratingDetail;

import nl.cyrator.logic.images.Image;
import nl.cyrator.logic.theming.InvitadoColor;
import nl.cyrator.logic.theming.InvitadoFont;
import nl.cyrator.logic.theming.Theming;
import nl.cyrator.logic.theming.ThemingProvider;

public class RatingDetailScreenTheming {

    /**
     * Held instead of a Theming instance, so no theme is cached here.
     */
    private final ThemingProvider provider;
    /**
     * Passed unchanged to every lookup; RatingDetailScreen builds this class with an empty string.
     */
    private final String customClass;

    /**
     * Explains which theme objects are used.
     * @param provider The provider for the theme.
     * @param customClass The custom class that is used.
     */
    public RatingDetailScreenTheming(ThemingProvider provider, String customClass) {
        this.provider = provider;
        this.customClass = customClass;
    }

    /**
     * Shares PRIMARY_BACKGROUND as its base color with the spinner shadow and the rate button
     * text.
     */
    public InvitadoColor getPageBackgroundColor() {
        return provider.provide().getColor(customClass, "ratingDetail.pageBackground", Theming.BaseColor.PRIMARY_BACKGROUND);
    }

    public InvitadoColor getButtonsBackgroundColor() {
        return provider.provide().getColor(customClass, "ratingDetail.buttonsBackground", Theming.BaseColor.APP_BACKGROUND);
    }

    public InvitadoColor getTitleTextColor() {
        return provider.provide().getColor(customClass, "ratingDetail.titleText", Theming.BaseColor.DEFAULT_FONT);
    }

    /**
     * The color and the font of the title use the same key, "ratingDetail.titleText", so both are
     * set by one theme entry name.
     */
    public InvitadoFont getTitleTextFont() {
        return provider.provide().getFont(customClass, "ratingDetail.titleText", Theming.BaseFont.PRIMARY, 18);
    }

    public InvitadoColor getButtonsTextColor() {
        return provider.provide().getColor(customClass, "ratingDetail.buttonsText", Theming.BaseColor.DEFAULT_FONT);
    }

    public InvitadoColor getSpinnerColor() {
        return provider.provide().getColor(customClass, "ratingDetail.spinner", Theming.BaseColor.PRIMARY);
    }

    public InvitadoColor getSpinnerShadowColor() {
        return provider.provide().getColor(customClass, "ratingDetail.spinnerShadow", Theming.BaseColor.PRIMARY_BACKGROUND);
    }

    public InvitadoFont getButtonsTextFont() {
        return provider.provide().getFont(customClass, "ratingDetail.buttonsText", Theming.BaseFont.PRIMARY, 14);
    }

    public InvitadoColor getCommentTitleColor() {
        return provider.provide().getColor(customClass, "ratingDetail.messageTitle", Theming.BaseColor.DEFAULT_FONT);
    }

    public InvitadoFont getCommentTitleFont() {
        return provider.provide().getFont(customClass, "ratingDetail.messageTitle", Theming.BaseFont.PRIMARY, 14);
    }

    public InvitadoColor getCommentColor() {
        return provider.provide().getColor(customClass, "ratingDetail.messageText", Theming.BaseColor.DEFAULT_FONT);
    }

    public InvitadoFont getCommentFont() {
        return provider.provide().getFont(customClass, "ratingDetail.messageText", Theming.BaseFont.PRIMARY, 14);
    }

    /**
     * The comment border falls back to the default font color rather than a border color.
     */
    public InvitadoColor getCommentBorderColor() {
        return provider.provide().getColor(customClass, "ratingDetail.messageBorder", Theming.BaseColor.DEFAULT_FONT);
    }

    /**
     * The error getters differ from the success getters only in key prefix and base values, so one
     * message view can be styled for either state.
     */
    public InvitadoColor getErrorBackgroundColor() {
        return provider.provide().getColor(customClass, "ratingDetail_error.background", Theming.BaseColor.ERROR_BACKGROUND);
    }

    public Image getErrorIcon() {
        return provider.provide().getImage(customClass, "ratingDetail_error.icon", Theming.BaseImage.ERROR_ICON);
    }

    public InvitadoColor getErrorsMessageColor() {
        return provider.provide().getColor(customClass, "ratingDetail_error.message", Theming.BaseColor.ERROR_FONT);
    }

    public InvitadoFont getErrorMessageFont() {
        return provider.provide().getFont(customClass, "ratingDetail_error.message", Theming.BaseFont.PRIMARY, 20);
    }

    public InvitadoColor getSuccessBackgroundColor() {
        return provider.provide().getColor(customClass, "ratingDetail_success.background", Theming.BaseColor.SUCCESS_BACKGROUND);
    }

    public Image getSuccessIcon() {
        return provider.provide().getImage(customClass, "ratingDetail_success.icon", Theming.BaseImage.SUCCESS_ICON);
    }

    public InvitadoColor getSuccessMessageColor() {
        return provider.provide().getColor(customClass, "ratingDetail_success.message", Theming.BaseColor.SUCCESS_FONT);
    }

    public InvitadoFont getSuccessMessageFont() {
        return provider.provide().getFont(customClass, "ratingDetail_success.message", Theming.BaseFont.PRIMARY, 20);
    }

    public InvitadoColor getStarsBackgroundColor() {
        return provider.provide().getColor(customClass, "ratingDetail.starsBackground", Theming.BaseColor.RATING_STARS_BACKGROUND);
    }

    /**
     * Uses the smallest size of this class, 12, for text without its own key.
     */
    public InvitadoFont getFont() { return provider.provide().getFont(customClass, "ratingDetail.font", Theming.BaseFont.PRIMARY, 12);
    }

    public InvitadoColor getTextColor() {return provider.provide().getColor(customClass, "ratingDetail.text", Theming.BaseColor.DEFAULT_FONT);}

    public InvitadoColor getRateButtonBackgroundColor() { return provider.provide().getColor(customClass, "ratingDetail.rateButtonBackground", Theming.BaseColor.PRIMARY); }

    /**
     * The rate button text and its font share the key "ratingDetail.rateButton", while the
     * background uses the separate key "ratingDetail.rateButtonBackground".
     */
    public InvitadoColor getRateButtonTextColor() { return provider.provide().getColor(customClass, "ratingDetail.rateButton", Theming.BaseColor.PRIMARY_BACKGROUND); }

    /**
     * Same size, 20, as the error and success message fonts.
     */
    public InvitadoFont getRateButtonFont() {
        return provider.provide().getFont(customClass, "ratingDetail.rateButton", Theming.BaseFont.PRIMARY, 20);
    }


}
