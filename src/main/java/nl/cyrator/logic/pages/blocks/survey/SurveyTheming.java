package nl.cyrator.logic.pages.blocks.survey;

import nl.cyrator.logic.images.Image;
import nl.cyrator.logic.theming.InvitadoColor;
import nl.cyrator.logic.theming.InvitadoFont;
import nl.cyrator.logic.theming.Theming;
import nl.cyrator.logic.theming.ThemingProvider;

/**
 * Resolves the survey's title color, title font (size 14) and previous and next button images in
 * the constructor. Each value is looked up with the custom class, a survey key and a Theming base
 * constant. Because the values are stored once, a theme change after construction needs a new
 * SurveyTheming.
 */
public class SurveyTheming {

    private final InvitadoColor titleColor;
    private final InvitadoFont titleFont;
    private final Image previousButton;
    private final Image nextButton;

    public SurveyTheming(ThemingProvider provider, String customClass) {
        this.titleColor = provider.provide().getColor(customClass, "survey.titleText", Theming.BaseColor.DEFAULT_FONT);
        this.titleFont = provider.provide().getFont(customClass, "survey.titleFont", Theming.BaseFont.PRIMARY, 14);
        this.previousButton = provider.provide().getImage(customClass, "survey.previousButton", Theming.BaseImage.SURVEY_PREVIOUS);
        this.nextButton = provider.provide().getImage(customClass, "survey.nextButton", Theming.BaseImage.SURVEY_NEXT);
    }

    public InvitadoColor getTitleColor() {
        return titleColor;
    }

    public InvitadoFont getTitleFont() {
        return titleFont;
    }

    public Image getPreviousButton() {
        return previousButton;
    }

    public Image getNextButton() {
        return nextButton;
    }
}
