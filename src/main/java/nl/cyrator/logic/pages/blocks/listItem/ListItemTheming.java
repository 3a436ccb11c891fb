/*
 * Resolves each visual property of a list row from the theme. Every getter asks the provider for
 * the current theme and looks up a "listItem." key for the row's custom class, together with a
 * base color, font or image. The title, the arrow and the background each come as a normal and
 * highlighted pair.
 */
package nl.cyrator.logic.pages.blocks.listItem;

import nl.cyrator.logic.images.Image;
import nl.cyrator.logic.theming.InvitadoColor;
import nl.cyrator.logic.theming.InvitadoFont;
import nl.cyrator.logic.theming.Theming;
import nl.cyrator.logic.theming.ThemingProvider;

public class ListItemTheming {

    private final ThemingProvider themingProvider;
    private final String customClass;
    
    public ListItemTheming(ThemingProvider themingProvider, String customClass) {
        this.themingProvider = themingProvider;
        this.customClass = customClass;
    }
    
    public InvitadoColor getTitleColor() {
        return themingProvider.provide().getColor(customClass, "listItem.title",Theming.BaseColor.PRIMARY);
    }
    
    /**
     * The highlighted title uses PRIMARY_HIGHLIGHT as its base, while the normal title uses
     * PRIMARY.
     */
    public InvitadoColor getHighlightedTitleColor() {
        return themingProvider.provide().getColor(customClass, "listItem.title_highlight", Theming.BaseColor.PRIMARY_HIGHLIGHT);
    }    
    
    public InvitadoColor getStripeColor() {
        // The stripe shares PRIMARY as its base with the normal title color, but has its own key.
        return themingProvider.provide().getColor(customClass, "listItem.stripe",Theming.BaseColor.PRIMARY);
    }

    public InvitadoFont getTitleFont() {
        // The font lookup also passes a size of 20 with the bold primary base font.
        return themingProvider.provide().getFont(customClass, "listItem.title", Theming.BaseFont.PRIMARY_BOLD, 20);
    }
    
    public Image getArrow() {
        return themingProvider.provide().getImage(
                customClass, 
                "listItem.navigationalIcon", 
                Theming.BaseImage.NAVIGATIONAL_ICON);
    }
    
    public Image getHighlightedArrow() {
        return themingProvider.provide().getImage(
                customClass, 
                "listItem.navigationalIcon_highlight", 
                Theming.BaseImage.NAVIGATIONAL_ICON_HIGHLIGHT);
    }
    
    public InvitadoColor getBackgroundColor() {
        return themingProvider.provide().getColor(customClass, "listItem.background", Theming.BaseColor.PRIMARY_BACKGROUND);
    }
    
    public InvitadoColor getHighlightedBackgroundColor() {
        // The highlighted background uses plain PRIMARY as its base, while the normal background
        // uses PRIMARY_BACKGROUND.
        return themingProvider.provide().getColor(customClass, "listItem.background_highlight", Theming.BaseColor.PRIMARY);
    }
    
}
