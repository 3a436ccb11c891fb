/*
 * Gives a toggle view its text, button, background, error and success colours and its text font,
 * looked up from the theming provider under toggle keys for one custom class. Unlike the timer bar
 * theming, nothing is stored: every getter calls themingProvider.provide() again, so each call
 * repeats the lookup.
 */
package nl.cyrator.logic.pages.blocks.toggle;

import nl.cyrator.logic.theming.InvitadoColor;
import nl.cyrator.logic.theming.InvitadoFont;
import nl.cyrator.logic.theming.Theming;
import nl.cyrator.logic.theming.ThemingProvider;

public class ToggleTheming {
    private final ThemingProvider themingProvider;
    private final String customClass;

    public ToggleTheming(ThemingProvider provider, String customClass) {
        this.themingProvider = provider;
        this.customClass = customClass;
    }

    public InvitadoColor getTextColor() {
        return themingProvider.provide().getColor(customClass, "toggle.text", Theming.BaseColor.DEFAULT_FONT);
    }

    public InvitadoFont getTextFont() {
        // Text colour and font share the toggle.text key; the font adds a size of 14.
        return themingProvider.provide().getFont(customClass,"toggle.text", Theming.BaseFont.PRIMARY, 14);
    }

    public InvitadoColor getButtonColor() {
        return themingProvider.provide().getColor(customClass, "toggle.button", Theming.BaseColor.PRIMARY);
    }

    public InvitadoColor getBackgroundColor() {
        return themingProvider.provide().getColor(customClass, "toggle.background", Theming.BaseColor.PRIMARY_BACKGROUND);
    }

    /**
     * The error and success colours each pass their own Theming.BaseColor entry rather than
     * PRIMARY.
     */
    public InvitadoColor getErrorBackgroundColor() {
        return themingProvider.provide().getColor(customClass, "toggle.errorBackground", Theming.BaseColor.ERROR_BACKGROUND);
    }

    public InvitadoColor getSuccessBackgroundColor() {
        return themingProvider.provide().getColor(customClass, "toggle.successrBackground", Theming.BaseColor.SUCCESS_BACKGROUND);
    }

    public InvitadoColor getErrorFontColor() {
        return themingProvider.provide().getColor(customClass, "toggle.errorFont", Theming.BaseColor.ERROR_FONT);
    }

    public InvitadoColor getSuccessFontColor() {
        return themingProvider.provide().getColor(customClass, "toggle.successrFont", Theming.BaseColor.SUCCESS_FONT);
    }
}
