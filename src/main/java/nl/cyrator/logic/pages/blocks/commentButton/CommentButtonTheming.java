/*
 * Resolves the button text's color and font from the theme, which is fetched again from the
 * provider on each call, using the custom class and the commentButton.text key.
 */
package nl.cyrator.logic.pages.blocks.commentButton;

import nl.cyrator.logic.theming.InvitadoColor;
import nl.cyrator.logic.theming.InvitadoFont;
import nl.cyrator.logic.theming.Theming;
import nl.cyrator.logic.theming.ThemingProvider;

public class CommentButtonTheming {
    private final ThemingProvider themingProvider;
    private final String customClass;

    public CommentButtonTheming(ThemingProvider themingProvider, String customClass) {
        this.themingProvider = themingProvider;
        this.customClass = customClass;
    }

    public InvitadoColor getTextColor() {
        // Passes PRIMARY as the base color together with the class and key.
        return this.themingProvider.provide().getColor(customClass, "commentButton.text", Theming.BaseColor.PRIMARY);
    }

    public InvitadoFont getTextFont() {
        // The font lookup passes the primary bold base font and a size of 18.
        return this.themingProvider.provide().getFont(customClass, "commentButton.text", Theming.BaseFont.PRIMARY_BOLD, 18);
    }
}
