/*
 * Resolves the rating summary's colors and fonts once, in the constructor, and hands them to the
 * view through getters. The result is a snapshot, so later theme changes are not picked up by an
 * existing instance.
 */
package nl.cyrator.logic.pages.blocks.ratingSummary;

import nl.cyrator.logic.theming.InvitadoColor;
import nl.cyrator.logic.theming.InvitadoFont;
import nl.cyrator.logic.theming.Theming;
import nl.cyrator.logic.theming.ThemingProvider;

public class RatingSummaryTheming {
    private final ThemingProvider themingProvider;
    private final InvitadoColor textColor;
    private final InvitadoColor buttonTextColor;
    private final InvitadoColor starsBackgroundColor;
    private final InvitadoFont font;
    private final InvitadoFont buttonFont;

    public RatingSummaryTheming(ThemingProvider themingProvider, String customClass){
        this.themingProvider = themingProvider;

        // Each lookup calls provide() again and passes the block's custom class, a ratingSummary
        // key and a base color. The stars background uses RATING_STARS_BACKGROUND, and the text
        // and button colors use DEFAULT_FONT.
        this.textColor = this.themingProvider.provide().getColor(customClass,"ratingSummary.text", Theming.BaseColor.DEFAULT_FONT);
        this.buttonTextColor = this.themingProvider.provide().getColor(customClass,"ratingSummary.button", Theming.BaseColor.DEFAULT_FONT);
        this.starsBackgroundColor = this.themingProvider.provide().getColor(customClass,"ratingSummary.starsBackground", Theming.BaseColor.RATING_STARS_BACKGROUND);

        // Fonts follow the same pattern with a base font and a size: regular text is PRIMARY at
        // 12, and the button font is PRIMARY_BOLD at 14.
        this.font = this.themingProvider.provide().getFont(customClass,"ratingSummary.font", Theming.BaseFont.PRIMARY, 12);
        this.buttonFont = this.themingProvider.provide().getFont(customClass,"ratingSummary.buttonFont", Theming.BaseFont.PRIMARY_BOLD, 14);
    }

    public InvitadoColor getTextColor(){
        return textColor;
    }

    public InvitadoColor getButtonTextColor() {
        return buttonTextColor;
    }

    public InvitadoColor getStarsBackgroundColor(){
        return starsBackgroundColor;
    }

    public InvitadoFont getFont() {
        return font;
    }

    public InvitadoFont getButtonFont() {
        return buttonFont;
    }
}
