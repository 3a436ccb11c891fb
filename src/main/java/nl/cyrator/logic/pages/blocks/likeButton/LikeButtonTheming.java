package nl.cyrator.logic.pages.blocks.likeButton;

import nl.cyrator.logic.theming.InvitadoColor;
import nl.cyrator.logic.theming.InvitadoFont;
import nl.cyrator.logic.theming.Theming;
import nl.cyrator.logic.theming.ThemingProvider;

/**
 * Themes the {@link LikeButtonView}.
 */
public class LikeButtonTheming {
    private final ThemingProvider themingProvider;
    private final String customClass;

    public LikeButtonTheming(ThemingProvider themingProvider, String customClass) {
        this.themingProvider = themingProvider;
        this.customClass = customClass;
    }

    /**
     * Gets the color that is used as the text color.
     */
    public InvitadoColor getTextColor() {
        // Falls back to the primary base color when the custom class and "likeButton.text" define
        // none.
        return themingProvider.provide().getColor(customClass, "likeButton.text", Theming.BaseColor.PRIMARY);
    }

    /**
     * Gets the font that is used for the text field.
     */
    public InvitadoFont getTextFont() {
        // Falls back to the primary bold font at size 18 when nothing more specific is themed.
        return themingProvider.provide().getFont(customClass, "likeButton.text", Theming.BaseFont.PRIMARY_BOLD, 18);
    }
}
