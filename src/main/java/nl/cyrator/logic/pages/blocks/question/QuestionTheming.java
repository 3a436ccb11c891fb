/*
 * Resolves every style a question view needs, once, in the constructor; the getters only return
 * the stored values. Each lookup asks the theming provider for the current theming and passes the
 * block's custom class, a style key and a base fallback. Because the values are fixed at
 * construction, later theming changes only show up in a newly created QuestionTheming.
 */
package nl.cyrator.logic.pages.blocks.question;

import nl.cyrator.logic.images.Image;
import nl.cyrator.logic.theming.InvitadoColor;
import nl.cyrator.logic.theming.InvitadoFont;
import nl.cyrator.logic.theming.Theming;
import nl.cyrator.logic.theming.ThemingProvider;

public class QuestionTheming
{
    private final InvitadoColor textColor;
    private final InvitadoColor backgroundColor;
    private final InvitadoFont font;
    private final InvitadoColor questionBorder;

    private final InvitadoColor buttonColor;
    private final InvitadoFont buttonFont;

    private final InvitadoColor success_background;
    private final Image success_icon;
    private final InvitadoColor success_fontColor;
    private final InvitadoFont success_font;

    private final InvitadoColor error_background;
    private final Image error_icon;
    private final InvitadoColor error_fontColor;
    private final InvitadoFont error_font;

    /**
     * provide() is called again for each entry instead of once and reused. Color lookups pass a
     * base color, image lookups a base image, and font lookups a base font plus a size.
     */
    public QuestionTheming(ThemingProvider themingProvider, String customClass)
    {
        // The question text and its border both fall back to the default font color when their
        // keys are not themed.
        this.textColor = themingProvider.provide().getColor(customClass, "question.text", Theming.BaseColor.DEFAULT_FONT);
        this.backgroundColor = themingProvider.provide().getColor(customClass, "question.background", Theming.BaseColor.PRIMARY_BACKGROUND);
        // Fonts for the question body and button use size 14; the success and error fonts use size
        // 16.
        this.font = themingProvider.provide().getFont(customClass, "question.font", Theming.BaseFont.PRIMARY, 14);
        this.questionBorder = themingProvider.provide().getColor(customClass, "question.questionBorder", Theming.BaseColor.DEFAULT_FONT);

        // The button color falls back to the primary color and the button font to the primary bold
        // font.
        this.buttonColor = themingProvider.provide().getColor(customClass,"question.buttonColor", Theming.BaseColor.PRIMARY);
        this.buttonFont = themingProvider.provide().getFont(customClass, "question.buttonFont", Theming.BaseFont.PRIMARY_BOLD, 14);


        /* Success */
        this.success_background = themingProvider.provide().getColor(customClass, "profile.success_background", Theming.BaseColor.SUCCESS_BACKGROUND);
        // The icons fall back to the base success or error image when the key is not themed.
        this.success_icon = themingProvider.provide().getImage(customClass, "profile.success_icon", Theming.BaseImage.SUCCESS_ICON);
        this.success_fontColor = themingProvider.provide().getColor(customClass, "profile.success_font", Theming.BaseColor.PRIMARY_HIGHLIGHT);
        this.success_font = themingProvider.provide().getFont(customClass, "profile.success_font", Theming.BaseFont.PRIMARY_BOLD, 16);

        /* Error */
        this.error_background = themingProvider.provide().getColor(customClass, "profile.error_background", Theming.BaseColor.ERROR_BACKGROUND);
        this.error_icon = themingProvider.provide().getImage(customClass, "profile.error_icon", Theming.BaseImage.ERROR_ICON);
        this.error_fontColor = themingProvider.provide().getColor(customClass, "profile.error_fontColor", Theming.BaseColor.PRIMARY_HIGHLIGHT);
        this.error_font = themingProvider.provide().getFont(customClass, "profile.error_font", Theming.BaseFont.PRIMARY_BOLD, 16);
    }

    public InvitadoColor getTextColor()
    {
        return this.textColor;
    }

    public InvitadoColor getBackgroundColor()
    {
        return this.backgroundColor;
    }

    public InvitadoFont getFont()
    {
        return this.font;
    }

    public InvitadoColor getQuestionBorderColor()
    {
        return this.questionBorder;
    }

    /**
     * The success and error getters expose the feedback styles a view shows after a post.
     */
    public InvitadoColor getSuccess_background() {
        return success_background;
    }

    public Image getSuccess_icon() {
        return success_icon;
    }

    public InvitadoColor getSuccess_fontColor() {
        return success_fontColor;
    }

    public InvitadoFont getSuccess_font() {
        return success_font;
    }

    public InvitadoColor getError_background() {
        return error_background;
    }

    public Image getError_icon() {
        return error_icon;
    }

    public InvitadoColor getError_fontColor() {
        return error_fontColor;
    }

    public InvitadoFont getError_font() {
        return error_font;
    }

    public InvitadoColor getButtonColor() {
        return buttonColor;
    }

    public InvitadoFont getButtonFont() {
        return buttonFont;
    }
}
