/*
 * Resolves the colors, arrow images and fonts of an icon item from the current theming. Every
 * getter calls themingProvider.provide() anew, so nothing is cached and each call reflects the
 * theming at that moment. Each lookup passes the item's customClass, a key under the
 * "extensiveIconItem." prefix and a base value from Theming as the last argument; font lookups
 * also pass a size. The normal getters are used by the view's applyTheme and the highlighted ones
 * are meant for prepareHighlighTheme, so both sets come from the same customClass.
 */
package nl.cyrator.logic.pages.blocks.extensiveIconItem;

import nl.cyrator.logic.images.Image;
import nl.cyrator.logic.theming.InvitadoColor;
import nl.cyrator.logic.theming.InvitadoFont;
import nl.cyrator.logic.theming.Theming;
import nl.cyrator.logic.theming.ThemingProvider;

public class ExtensiveIconItemTheming {

    private final ThemingProvider themingProvider;
    private final String customClass;

    public ExtensiveIconItemTheming(ThemingProvider themingProvider, String customClass) {
        this.themingProvider = themingProvider;
        this.customClass = customClass;
    }

    public InvitadoColor getBackgroundColor() {
        return themingProvider.provide().getColor(customClass, "extensiveIconItem.background", Theming.BaseColor.PRIMARY_BACKGROUND);
    }

    public InvitadoColor getTitleColor() {
        return themingProvider.provide().getColor(customClass, "extensiveIconItem.title", Theming.BaseColor.PRIMARY);
    }

    public InvitadoColor getSubTitleColor() {
        return themingProvider.provide().getColor(customClass, "extensiveIconItem.subTitle", Theming.BaseColor.PRIMARY);
    }

    public InvitadoColor getIconTitleColor() {
        return themingProvider.provide().getColor(customClass, "extensiveIconItem.iconTitle", Theming.BaseColor.PRIMARY);
    }

    public Image getArrow() {
        return themingProvider.provide().getImage(customClass, "extensiveIconItem.navigationalIcon", Theming.BaseImage.NAVIGATIONAL_ICON);
    }

    public InvitadoColor getHighlightedBackgroundColor() {
        // The highlighted background passes PRIMARY as its base, the same base the title color
        // uses, instead of PRIMARY_BACKGROUND.
        return themingProvider.provide().getColor(customClass, "extensiveIconItem.background_highlight", Theming.BaseColor.PRIMARY);
    }

    public InvitadoColor getHighlightedTitleColor() {
        return themingProvider.provide().getColor(customClass, "extensiveIconItem.title_highlight", Theming.BaseColor.PRIMARY_HIGHLIGHT);
    }

    public InvitadoColor getHighlightedSubTitleColor() {
        return themingProvider.provide().getColor(customClass, "extensiveIconItem.subTitle_highlight", Theming.BaseColor.SECONDARY_HIGHLIGHT);
    }

    public InvitadoColor getHighlightedIconTitleColor() {
        return themingProvider.provide().getColor(customClass, "extensiveIconItem.iconTitle_highlight", Theming.BaseColor.TERTIARY_HIGHLIGHT);
    }

    public Image getHighlightedArrow() {
        return themingProvider.provide().getImage(customClass, "extensiveIconItem.navigationalIcon_highlight", Theming.BaseImage.NAVIGATIONAL_ICON_HIGHLIGHT);
    }

    public InvitadoFont getTitleFont() {
        // Title and icon title fonts use size 18 and the subtitle 14; the subtitle font key is
        // written "subtitle", while its color keys use "subTitle".
        return themingProvider.provide().getFont(customClass, "extensiveIconItem.title", Theming.BaseFont.PRIMARY, 18);
    }

    public InvitadoFont getSubTitleFont() {
        return themingProvider.provide().getFont(customClass, "extensiveIconItem.subtitle", Theming.BaseFont.PRIMARY, 14);
    }

    public InvitadoFont getIconTitleFont() {
        return themingProvider.provide().getFont(customClass, "extensiveIconItem.iconTitle", Theming.BaseFont.PRIMARY, 18);
    }
}
