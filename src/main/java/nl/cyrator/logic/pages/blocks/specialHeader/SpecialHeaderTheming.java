package nl.cyrator.logic.pages.blocks.specialHeader;

import nl.cyrator.logic.images.Image;
import nl.cyrator.logic.theming.InvitadoColor;
import nl.cyrator.logic.theming.InvitadoFont;
import nl.cyrator.logic.theming.Theming;
import nl.cyrator.logic.theming.ThemingProvider;

/**
 * Object containing all elements from the theme a {@link SpecialHeaderBlock} needs.
 */
public class SpecialHeaderTheming {
    private final ThemingProvider themingProvider;
    private final String customClass;

    /**
     * Creates a new instance of {@link SpecialHeaderTheming}
     * @param themingProvider the {@link ThemingProvider} to get the theming from
     * @param customClass the customClass if used
     */
    public SpecialHeaderTheming(ThemingProvider themingProvider, String customClass){
        // Only the provider is kept, so every getter calls provide() again and picks up a changed
        // theme; no value is cached.
        this.themingProvider = themingProvider;
        this.customClass = customClass;
    }

    /**
     * Gets the color for the title
     * @return the color for the title
     */
    public InvitadoColor getTitleColor(){
        // Each lookup tries the custom class key first and falls back to the base value passed
        // last.
        return themingProvider.provide().getColor(customClass, "specialHeader.title",
                                                  Theming.BaseColor.PRIMARY);
    }

    /**
     * Gets the color for the highlighted title
     * @return the color for the highlighted title
     */
    public InvitadoColor getHighlightedTitleColor(){
        // The highlight colors use PRIMARY_HIGHLIGHT as fallback for both title and subtitle.
        return themingProvider.provide().getColor(customClass, "specialHeader.title_highlight",
                Theming.BaseColor.PRIMARY_HIGHLIGHT);
    }

    /**
     * Gets the color for the subtitle
     * @return the color for the subtitle
     */
    public InvitadoColor getSubTitleColor(){
        // The subtitle key uses "subTitle" with a capital T; theme keys must match this exactly.
        return themingProvider.provide().getColor(customClass, "specialHeader.subTitle",
                Theming.BaseColor.DEFAULT_FONT);
    }

    /**
     * Gets the color for the highlighted subtitle
     * @return the color for the highlighted subtitle
     */
    public InvitadoColor getHighlightedSubTitleColor(){
        return themingProvider.provide().getColor(customClass, "specialHeader.subTitle_highlight",
                Theming.BaseColor.PRIMARY_HIGHLIGHT);
    }

    /**
     * Gets the color for the stripe
     * @return the color for the stripe
     */
    public InvitadoColor getStripeColor(){
        // The stripe falls back to the same PRIMARY color as the title, so both match unless
        // themed separately.
        return themingProvider.provide().getColor(customClass,"specialHeader.stripe",
                                                  Theming.BaseColor.PRIMARY);
    }

    /**
     * Gets the font for the title
     * @return the font for the title
     */
    public InvitadoFont getTitleFont(){
        // The number is the fallback size; title defaults to 20, two above the subtitle's 18.
        return themingProvider.provide().getFont(customClass, "specialHeader.title",
                                                 Theming.BaseFont.PRIMARY_BOLD, 20);
    }

    /**
     * Gets the font for the subtitle
     * @return the font for the subtitle
     */
    public InvitadoFont getSubTitleFont(){
        return themingProvider.provide().getFont(customClass, "specialHeader.subTitle",
                Theming.BaseFont.PRIMARY, 18);
    }

    /**
     * Gets the arrow for navigational element.
     * @return the arrow for navigational element
     */
    public Image getArrow(){
        return themingProvider.provide().getImage(customClass, "specialHeader.navigationalIcon",
                Theming.BaseImage.NAVIGATIONAL_ICON);
    }

    /**
     * Gets the arrow for highlighted state for navigational element.
     * @return the arrow for highlighted state
     */
    public Image getHighlightedArrow(){
        return themingProvider.provide().getImage(customClass, "specialHeader.navigationalIcon_highlight",
                                                  Theming.BaseImage.NAVIGATIONAL_ICON_HIGHLIGHT);
    }

    /**
     * Gets the color for the background
     * @return the color for the background
     */
    public InvitadoColor getBackgroundColor(){
        return themingProvider.provide().getColor(customClass, "specialHeader.background",
                                                  Theming.BaseColor.PRIMARY_BACKGROUND);
    }

    /**
     * Gets the color for the background in highlighted state
     * @return the color for the background in highlighted state
     */
    public InvitadoColor getHighlightedBackgroundColor(){
        // The highlighted background falls back to PRIMARY, the same as the title color, so an
        // unthemed title may blend into the pressed background.
        return themingProvider.provide().getColor(customClass, "specialHeader.background_highlight",
                Theming.BaseColor.PRIMARY);
    }
}
