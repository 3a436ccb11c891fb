/*
 * Supplies the colors, fonts and images of the feed-message screen and of its success and error
 * states. Each getter calls provider.provide() and looks up one key together with a BaseColor,
 * BaseFont or BaseImage value from Theming. Font getters also pass a point size. The provider is
 * the only state kept, so every call reads whatever theme the provider returns at that moment.
 */
package nl.cyrator.logic.screens.feedmessage;

import nl.cyrator.logic.images.Image;
import nl.cyrator.logic.theming.InvitadoColor;
import nl.cyrator.logic.theming.InvitadoFont;
import nl.cyrator.logic.theming.Theming.BaseColor;
import nl.cyrator.logic.theming.Theming.BaseFont;
import nl.cyrator.logic.theming.Theming.BaseImage;
import nl.cyrator.logic.theming.ThemingProvider;

public class FeedMessageScreenTheming
{
    /**
     * Nothing is cached here, so a theme change in the provider shows up on the next getter call.
     */
    private final ThemingProvider provider;

    public FeedMessageScreenTheming(ThemingProvider provider){
        this.provider = provider;
    }

    public InvitadoColor getPageBackgroundColor(){
        return provider.provide().getColor("", "feedMessage.pageBackground", BaseColor.PRIMARY_BACKGROUND);
    }

    public InvitadoColor getButtonsBackgroundColor(){
        return provider.provide().getColor("", "feedMessage.buttonsBackground", BaseColor.APP_BACKGROUND);
    }

    public InvitadoColor getTitleTextColor(){
        return provider.provide().getColor("", "feedMessage.titleText", BaseColor.DEFAULT_FONT);
    }

    /**
     * Shares the key feedMessage.titleText with getTitleTextColor and asks for bold at size 18.
     */
    public InvitadoFont getTitleTextFont(){
        return provider.provide().getFont("", "feedMessage.titleText", BaseFont.PRIMARY_BOLD, 18);
    }

    public InvitadoColor getButtonsTextColor(){
        return provider.provide().getColor("", "feedMessage.buttonsText", BaseColor.DEFAULT_FONT);
    }

    /**
     * Buttons text uses the regular weight at size 14, unlike the bold title.
     */
    public InvitadoFont getButtonsTextFont(){
        return provider.provide().getFont("", "feedMessage.buttonsText", BaseFont.PRIMARY, 14);
    }

    /**
     * The name values are read from the key feedMessage.title, with PRIMARY as the base color.
     */
    public InvitadoColor getNameColor(){
        return provider.provide().getColor("", "feedMessage.title", BaseColor.PRIMARY);
    }

    /**
     * Size 20 bold, larger than the size 18 used for the title text and company line.
     */
    public InvitadoFont getNameFont(){
        return provider.provide().getFont(  "", "feedMessage.title", BaseFont.PRIMARY_BOLD, 20);
    }

    /**
     * The company values come from the key feedMessage.subTitle.
     */
    public InvitadoColor getCompanyColor(){
        return provider.provide().getColor("", "feedMessage.subTitle", BaseColor.DEFAULT_FONT);
    }

    public InvitadoFont getCompanyFont(){
        return provider.provide().getFont(  "", "feedMessage.subTitle", BaseFont.PRIMARY, 18);
    }

    public InvitadoColor getPhotoBackgroundColor(){
        return provider.provide().getColor("", "feedMessage.photoBackground", BaseColor.SECONDARY);
    }

    /**
     * Image getters follow the same pattern as colors, with a BaseImage value in place of a
     * BaseColor.
     */
    public Image getPhotoIcon(){
        return provider.provide().getImage("", "feedMessage.photoIcon", BaseImage.FEED_MESSAGE_PHOTO);
    }

    public InvitadoColor getPhotoTextColor(){
        return provider.provide().getColor("", "feedMessage.photoText", BaseColor.DEFAULT_FONT);
    }

    /**
     * The photo text is regular weight at size 20, the same size as the bold name font.
     */
    public InvitadoFont getPhotoTextFont(){
        return provider.provide().getFont(  "", "feedMessage.photoText", BaseFont.PRIMARY, 20);
    }

    public InvitadoColor getPhotoBorderColor(){
        return provider.provide().getColor("", "feedMessage.photoBorder", BaseColor.PRIMARY);
    }

    /**
     * Used for the area that shows the chosen photo, with IMAGE_BACKGROUND as the base color.
     */
    public InvitadoColor getCurrentPhotoBackgroundColor(){
        return provider.provide().getColor("", "feedMessage.currentPhotoBackground", BaseColor.IMAGE_BACKGROUND);
    }

    public InvitadoColor getMessageTitleColor(){
        return provider.provide().getColor("", "feedMessage.messageTitle", BaseColor.DEFAULT_FONT);
    }

    public InvitadoFont getMessageTitleFont(){
        return provider.provide().getFont( "", "feedMessage.messageTitle", BaseFont.PRIMARY, 14);
    }

    public InvitadoColor getMessageColor(){
        return provider.provide().getColor("", "feedMessage.messageText", BaseColor.DEFAULT_FONT);
    }

    /**
     * The message text and message title both use regular weight at size 14.
     */
    public InvitadoFont getMessageFont(){
        return provider.provide().getFont(  "", "feedMessage.messageText", BaseFont.PRIMARY, 14);
    }

    public InvitadoColor getMessageBorderColor(){
        return provider.provide().getColor("", "feedMessage.messageBorder", BaseColor.PRIMARY);
    }

    /**
     * Success-state keys use the separate prefix feedMessage_success instead of feedMessage.
     */
    public InvitadoColor getSuccessBackgroundColor(){
        return provider.provide().getColor("", "feedMessage_success.background", BaseColor.SUCCESS_BACKGROUND);
    }

    public Image getSuccessIcon(){
        return provider.provide().getImage("", "feedMessage_success.icon", BaseImage.SUCCESS_ICON);
    }

    public InvitadoColor getSuccessMessageColor(){
        return provider.provide().getColor("", "feedMessage_success.message", BaseColor.SUCCESS_FONT);
    }

    public InvitadoFont getSuccessMessageFont(){
        return provider.provide().getFont( "", "feedMessage_success.message", BaseFont.PRIMARY_BOLD, 20);
    }

    /**
     * Error-state keys use the prefix feedMessage_error and mirror the four success getters:
     * background, icon, message color and a size 20 bold message font.
     */
    public InvitadoColor getErrorBackgroundColor(){
        return provider.provide().getColor("", "feedMessage_error.background", BaseColor.ERROR_BACKGROUND);
    }

    public Image getErrorIcon(){
        return provider.provide().getImage("", "feedMessage_error.icon", BaseImage.ERROR_ICON);
    }

    public InvitadoColor getErrorMessageColor(){
        return provider.provide().getColor("", "feedMessage_error.message", BaseColor.ERROR_FONT);
    }

    public InvitadoFont getErrorsMessageFont(){
        return provider.provide().getFont( "", "feedMessage_error.message", BaseFont.PRIMARY_BOLD, 20);
    }
}
