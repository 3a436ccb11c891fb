/*
 * Resolves colours and fonts for a feedback-status view from the current theming. It uses keys
 * under html5feedbackstatus, looked up for the block's custom class. The left and right sides have
 * separate keys but the same base colour, base font and size, so a theme can style them apart.
 */
package nl.cyrator.logic.pages.blocks.html5FeedbackStatus;

import nl.cyrator.logic.theming.InvitadoColor;
import nl.cyrator.logic.theming.InvitadoFont;
import nl.cyrator.logic.theming.Theming;
import nl.cyrator.logic.theming.ThemingProvider;

public class HTML5FeedbackStatusTheming {

    private final ThemingProvider themingProvider;
    private final String customClass;

    public HTML5FeedbackStatusTheming(final ThemingProvider themingProvider, final String customClass) {
        this.themingProvider = themingProvider;
        this.customClass = customClass;
    }

    public InvitadoColor getBackgroundColor() {
        // The background uses PRIMARY as its base colour, where the plain HTML5 block uses
        // APP_BACKGROUND.
        return themingProvider.provide().getColor(this.customClass, "html5feedbackstatus.background", Theming.BaseColor.PRIMARY);
    }
    public InvitadoColor getLeftTextColor() {
        return themingProvider.provide().getColor(this.customClass, "html5feedbackstatus.left.text", Theming.BaseColor.PRIMARY_HIGHLIGHT);
    }

    public InvitadoFont getLeftFont() {
        // Colour and font for a side share the same key; only the lookup method differs.
        return themingProvider.provide().getFont(this.customClass, "html5feedbackstatus.left.text", Theming.BaseFont.PRIMARY_BOLD, 18);
    }

    public InvitadoColor getRightTextColor() {
        return themingProvider.provide().getColor(this.customClass, "html5feedbackstatus.right.text", Theming.BaseColor.PRIMARY_HIGHLIGHT);
    }
    public InvitadoFont getRightFont() {
        return themingProvider.provide().getFont(this.customClass, "html5feedbackstatus.right.text", Theming.BaseFont.PRIMARY_BOLD, 18);
    }
}
