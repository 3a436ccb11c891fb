/*
 * Resolves the colors and fonts of an open answer view once, at construction, from the current
 * theme: each lookup passes the custom class, a key under the surveyOpenAnswer prefix and a base
 * color or font. The getters only return these cached values, so theme changes after construction
 * are not picked up.
 */
package nl.cyrator.logic.pages.blocks.survey.answerSets.open;

import nl.cyrator.logic.theming.InvitadoColor;
import nl.cyrator.logic.theming.InvitadoFont;
import nl.cyrator.logic.theming.Theming;
import nl.cyrator.logic.theming.ThemingProvider;

public class SurveyOpenAnswerTheming {
    private final InvitadoColor buttonTextColor;
    private final InvitadoColor buttonBackgroundColor;
    private final InvitadoColor fontColor;
    private final InvitadoFont textFont;
    private final InvitadoFont buttonFont;

    /**
     * provide() is called once per lookup, five times in all.
     */
    public SurveyOpenAnswerTheming(ThemingProvider theme, String customClass) {
        this.buttonTextColor = theme.provide().getColor(
                customClass, "surveyOpenAnswer.buttonText", Theming.BaseColor.PRIMARY_HIGHLIGHT);
        this.buttonBackgroundColor = theme.provide().getColor(
                customClass, "surveyOpenAnswer.buttonBackground", Theming.BaseColor.PRIMARY);
        this.fontColor = theme.provide().getColor(
                customClass, "surveyOpenAnswer.font", Theming.BaseColor.DEFAULT_FONT);
        // Both fonts are requested at size 14; the button uses the bold base font.
        this.textFont = theme.provide().getFont(
                customClass, "surveyOpenAnswer.text", Theming.BaseFont.PRIMARY, 14);
        this.buttonFont = theme.provide().getFont(
                customClass, "surveyOpenAnswer.button", Theming.BaseFont.PRIMARY_BOLD, 14);
    }

    public InvitadoColor getButtonTextColor() {
        return buttonTextColor;
    }

    public InvitadoColor getButtonBackgroundColor() {
        return buttonBackgroundColor;
    }

    public InvitadoColor getFontColor() {
        return fontColor;
    }

    public InvitadoFont getTextFont() {
        return textFont;
    }

    public InvitadoFont getButtonFont() {
        return buttonFont;
    }
}
