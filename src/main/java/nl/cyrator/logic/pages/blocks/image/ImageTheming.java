/*
 * Resolves colors and fonts for an image block from the theming provider, scoped by the block's
 * custom class, each with a base fallback. When backgroundColor is non-empty it is used as a
 * theming key, with PRIMARY_BACKGROUND as the fallback. Otherwise the lookup uses
 * "image.background" with IMAGE_BACKGROUND.
 */
package nl.cyrator.logic.pages.blocks.image;

import nl.cyrator.logic.theming.InvitadoColor;
import nl.cyrator.logic.theming.InvitadoFont;
import nl.cyrator.logic.theming.Theming;
import nl.cyrator.logic.theming.ThemingProvider;

public class ImageTheming {
    private final ThemingProvider themingProvider;
    private final String backgroundColor;
    private final String customClass;

    public ImageTheming(final ThemingProvider themingProvider, final String backgroundColor, final String customClass) {
        this.themingProvider = themingProvider;
        this.backgroundColor = backgroundColor;
        this.customClass = customClass;
    }

    /**
     * Example: backgroundColor "" resolves "image.background", while a value such as "card.bg" is
     * looked up as its own key with PRIMARY_BACKGROUND as the fallback.
     */
    public InvitadoColor getBackgroundColor() {
        if (this.backgroundColor.length() > 0) {
            return themingProvider.provide().getColor(customClass, this.backgroundColor, Theming.BaseColor.PRIMARY_BACKGROUND);
        } else {
            return themingProvider.provide().getColor(customClass, "image.background", Theming.BaseColor.IMAGE_BACKGROUND);
        }
    }

    public InvitadoColor getTitleColor() {
        return themingProvider.provide().getColor(customClass, "image.titleColor", Theming.BaseColor.PRIMARY);
    }

    public InvitadoColor getSubTitleColor() {
        return themingProvider.provide().getColor(customClass, "image.subTitleColor", Theming.BaseColor.SECONDARY);
    }

    public InvitadoFont getTitleFont() {
        return themingProvider.provide().getFont(customClass, "image.titleFont", Theming.BaseFont.PRIMARY_BOLD, 20);
    }

    public InvitadoFont getSubTitleFont() {
        return themingProvider.provide().getFont(customClass, "image.subTitleFont", Theming.BaseFont.PRIMARY_BOLDITALIC, 16);
    }
}
