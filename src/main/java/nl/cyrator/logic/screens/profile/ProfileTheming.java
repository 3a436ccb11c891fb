/*
 * Resolves the colors, images and fonts the profile screen uses, all in the constructor, and hands
 * them out through getters that return the stored fields. Each entry comes from the Theming
 * returned by the provider's provide() call. Each lookup pairs a key under the profile prefix with
 * a Theming base value. Nothing is looked up again after construction, so a theme change made
 * later is only seen by a new ProfileTheming. ProfileUIScreen.applyTheme takes an instance of this
 * class.
 */
package nl.cyrator.logic.screens.profile;

import nl.cyrator.logic.images.Image;
import nl.cyrator.logic.theming.InvitadoColor;
import nl.cyrator.logic.theming.InvitadoFont;
import nl.cyrator.logic.theming.Theming;
import nl.cyrator.logic.theming.ThemingProvider;

public class ProfileTheming {
    
    /**
     * Colors for the screen background, the content blocks, the top bar and its text, and the
     * guest's name and company lines.
     */
    private final InvitadoColor background;
    private final InvitadoColor blockBackground;
    private final InvitadoColor topbar;
    private final InvitadoColor topbarText;
    private final InvitadoColor name;
    private final InvitadoColor company;
    /**
     * Images for the top bar and for edit mode. icon_done is read from the
     * profile.icon_edit_active key, so renaming the field or its getter must leave that key string
     * alone.
     */
    private final Image appIcon;
    private final Image closeIcon;
    private final Image icon_edit;
    private final Image icon_done;
    
    private final InvitadoColor labelColor;
    private final InvitadoColor textInputColor;
    private final InvitadoColor controlColor;
    
    /**
     * Generic button colors, then separate text and background colors for the save and passbook
     * buttons. Each has its own key, so a theme can style each button apart from the generic
     * button values.
     */
    private final InvitadoColor buttonColor;
    private final InvitadoColor buttonTextColor;
    private final InvitadoColor saveButtonTextColor;
    private final InvitadoColor passbookButtonTextColor;
    private InvitadoColor saveButtonBackgroundColor;
    private InvitadoColor passbookButtonBackgroundColor;

    private final InvitadoColor moreButtonBackgroundColor;
    private final InvitadoColor moreButtonTextColor;
    
    /**
     * Font for the button configured through setMoreButton, read with the profile.morebutton key.
     */
    private final InvitadoFont morekButtonFont;
    
    private Image passbookIcon;
    private Image saveButtonIcon;
    
    private final InvitadoFont saveButtonFont;
    private final InvitadoFont passbookButtonFont;
    private final InvitadoFont topbarFont;
    private final InvitadoFont nameFont;
    private final InvitadoFont companyFont;
    private final InvitadoFont labelFont;
    private final InvitadoFont textInputFont;
    private final InvitadoFont controlFont;
    private final InvitadoFont buttonFont;

    /**
     * Spinner colors, then a color, icon, font color and font for the success state and for the
     * error state.
     */
    private final InvitadoColor spinner;
    private final InvitadoColor spinner_shadow;
    
    private final InvitadoColor success_background;
    private final Image success_icon;
    private final InvitadoColor success_fontColor;
    private final InvitadoFont success_font;
    
    private final InvitadoColor error_background;
    private final Image error_icon;
    private final InvitadoColor error_fontColor;
    private final InvitadoFont error_font;

    /**
     * Calls theming.provide() again for every entry rather than once. No assignment depends on an
     * earlier one, so their order carries no meaning. If any lookup throws, the constructor throws
     * and no instance is created.
     */
    public ProfileTheming(ThemingProvider theming) {
        this.background = theming.provide().getColor("", "profile.background", Theming.BaseColor.APP_BACKGROUND);
        this.blockBackground = theming.provide().getColor("", "profileBlock.background", Theming.BaseColor.PRIMARY_BACKGROUND);
        this.topbar = theming.provide().getColor("", "profile.topbar", Theming.BaseColor.PRIMARY);
        this.topbarText = theming.provide().getColor("", "profile.topbar.text", Theming.BaseColor.PRIMARY_HIGHLIGHT);
        this.name = theming.provide().getColor("", "profile.name", Theming.BaseColor.PRIMARY);
        this.company = theming.provide().getColor("", "profile.company", Theming.BaseColor.DEFAULT_FONT);
        this.appIcon = theming.provide().getImage("", "profile.appIcon", Theming.BaseImage.APP_ICON);
        this.closeIcon = theming.provide().getImage("", "profile.closeIcon", Theming.BaseImage.IOS_BACK_ICON);
        this.icon_edit = theming.provide().getImage("", "profile.icon_edit", Theming.BaseImage.PROFILE_EDIT_ICON);
        this.icon_done = theming.provide().getImage("", "profile.icon_edit_active", Theming.BaseImage.PROFILE_DONE_ICON);
        
        
        this.labelColor = theming.provide().getColor("", "profile.label", Theming.BaseColor.PRIMARY);
        this.textInputColor = theming.provide().getColor("", "profile.textInput", Theming.BaseColor.DEFAULT_FONT);
        this.controlColor = theming.provide().getColor("", "profile.control", Theming.BaseColor.PRIMARY);
        
        this.buttonColor = theming.provide().getColor("", "profile.button", Theming.BaseColor.PRIMARY);
        this.buttonTextColor = theming.provide().getColor("", "profile.button.text", Theming.BaseColor.PRIMARY_HIGHLIGHT);
        this.saveButtonTextColor = theming.provide().getColor("", "profile.savebutton.text", Theming.BaseColor.PRIMARY_HIGHLIGHT);
        this.passbookButtonTextColor = theming.provide().getColor("", "profile.passbookbutton.text", Theming.BaseColor.PRIMARY_HIGHLIGHT);
        this.saveButtonBackgroundColor = theming.provide().getColor("", "profile.savebutton.background", Theming.BaseColor.PRIMARY);
        this.passbookButtonBackgroundColor = theming.provide().getColor("", "profile.passbookbutton.background", Theming.BaseColor.SECONDARY);

        this.moreButtonBackgroundColor = theming.provide().getColor("", "profile.morebutton.background", Theming.BaseColor.SECONDARY);
        this.moreButtonTextColor = theming.provide().getColor("", "profile.morebutton.text", Theming.BaseColor.PRIMARY_HIGHLIGHT);
        // getFont also takes a number: 14 for the more, save, passbook, label, text input and
        // control fonts; 18 for the top bar; 16 for name, company, success and error; 13 for the
        // generic button.
        this.morekButtonFont = theming.provide().getFont("", "profile.morebutton", Theming.BaseFont.PRIMARY, 14);
        
        this.passbookIcon = theming.provide().getImage("", "profile.passbookDownloadIcon", Theming.BaseImage.PASSBOOK_DOWNLOAD_ICON);
        this.saveButtonIcon = theming.provide().getImage("", "profile.saveButtonIcon", Theming.BaseImage.SAVE_BUTTON_ICON);
        
        this.saveButtonFont = theming.provide().getFont("", "profile.saveButton", Theming.BaseFont.PRIMARY, 14);
        this.passbookButtonFont = theming.provide().getFont("", "profile.passbookButton", Theming.BaseFont.PRIMARY, 14);
        // Several key strings (profile.topbar, profile.name, profile.company, profile.label,
        // profile.textInput, profile.control, profile.button) are passed to both getColor and
        // getFont, so renaming a key means changing both calls.
        this.topbarFont = theming.provide().getFont("", "profile.topbar", Theming.BaseFont.PRIMARY_BOLD, 18);
        this.nameFont = theming.provide().getFont("", "profile.name", Theming.BaseFont.PRIMARY_BOLD, 16);
        this.companyFont = theming.provide().getFont("", "profile.company", Theming.BaseFont.PRIMARY, 16);
        this.labelFont = theming.provide().getFont("", "profile.label", Theming.BaseFont.PRIMARY, 14);
        this.textInputFont = theming.provide().getFont("", "profile.textInput", Theming.BaseFont.PRIMARY, 14);
        this.controlFont = theming.provide().getFont("", "profile.control", Theming.BaseFont.PRIMARY, 14);
        this.buttonFont = theming.provide().getFont("", "profile.button", Theming.BaseFont.PRIMARY_BOLD, 13);        

        this.spinner = theming.provide().getColor("", "profile.spinner", Theming.BaseColor.PRIMARY);
        this.spinner_shadow = theming.provide().getColor("", "profile.spinner_shadow", Theming.BaseColor.PRIMARY_BACKGROUND);
        this.success_background = theming.provide().getColor("", "profile.success_background", Theming.BaseColor.SUCCESS_BACKGROUND);
        this.success_icon = theming.provide().getImage("", "profile.success_icon", Theming.BaseImage.SUCCESS_ICON);
        // The success font color and font share the key profile.success_font, while the error pair
        // below uses two distinct keys, profile.error_fontColor and profile.error_font.
        this.success_fontColor = theming.provide().getColor("", "profile.success_font", Theming.BaseColor.SUCCESS_FONT);
        this.success_font = theming.provide().getFont("", "profile.success_font", Theming.BaseFont.PRIMARY_BOLD, 16);
        this.error_background = theming.provide().getColor("", "profile.error_background", Theming.BaseColor.ERROR_BACKGROUND);
        this.error_icon = theming.provide().getImage("", "profile.error_icon", Theming.BaseImage.ERROR_ICON);
        this.error_fontColor = theming.provide().getColor("", "profile.error_fontColor", Theming.BaseColor.ERROR_FONT);
        this.error_font = theming.provide().getFont("", "profile.error_font", Theming.BaseFont.PRIMARY_BOLD, 16);
    }
    
    /**
     * Every getter below returns the reference stored by the constructor as it is; none of them
     * performs a lookup.
     */
    public InvitadoColor getBackground(){
        return background;
    }

    public InvitadoColor getBlockBackground() {
        return blockBackground;
    }
    
    /**
     * Used together with getTopBarText and getTopbarFont, which come from profile.topbar.text and
     * profile.topbar.
     */
    public InvitadoColor getTopBar() {
        return topbar;
    }
    
    public InvitadoColor getTopBarText() {
        return topbarText;
    }
    
    public InvitadoColor getName() {
        return name;
    }
    
    public InvitadoColor getCompany() {
        return company;
    }
    
    public Image getAppIcon() {
        return appIcon;
    }
    
    public Image getCloseIcon() {
        return closeIcon;
    }
    
    public Image getIconEdit() {
        return icon_edit;
    }
    
    /**
     * Returns the image read from profile.icon_edit_active, with PROFILE_DONE_ICON as its base
     * image.
     */
    public Image getIconDone() {
        return icon_done;
    }
    
    public Image getPassbookIcon() {
        return passbookIcon;
    }
    
    public Image getSaveButtonIcon() {
        return saveButtonIcon;
    }
    
    public InvitadoColor getLabelColor() {
        return labelColor;
    }
    
    public InvitadoColor getTextInputColor() {
        return textInputColor;
    }
    
    public InvitadoColor getControlColor() {
        return controlColor;
    }
    
    public InvitadoFont getTopbarFont(){
        return topbarFont;
    }

    public InvitadoFont getNameFont() {
        return nameFont;
    }
    
    public InvitadoFont getCompanyFont() {
        return companyFont;
    }
    
    public InvitadoFont getLabelFont() {
        return labelFont;
    }
    
    public InvitadoFont getTextInputFont() {
        return textInputFont;
    }
    
    /**
     * Returns passbookButtonTextColor, read from profile.passbookbutton.text.
     */
    public InvitadoColor getPassbookTextColor() {
        return passbookButtonTextColor;
    }
    
    public InvitadoColor getSaveButtonTextColor() {
        return saveButtonTextColor;
    }
    
    /**
     * The passbook button background is based on SECONDARY, where the save button background is
     * based on PRIMARY.
     */
    public InvitadoColor getPassbookBackroundColor() {
        return passbookButtonBackgroundColor;
    }
    
    public InvitadoColor getSaveButtonBackgroundColor() {
        return saveButtonBackgroundColor;
    }
    
    public InvitadoFont getSaveButtonFont() {
        return saveButtonFont;
    }
    
    public InvitadoFont getPassbookButtonFont() {
        return passbookButtonFont;
    }
    
    public InvitadoFont getMorekButtonFont() {
        return morekButtonFont;
    }

    public InvitadoColor getMoreButtonBackgroundColor() {
        return moreButtonBackgroundColor;
    }

    public InvitadoColor getMoreButtonTextColor() {
        return moreButtonTextColor;
    }

    public InvitadoFont getControlFont() {
        return controlFont;
    }
    
    /**
     * The generic button text color and background share their base values with the save button's
     * pair (PRIMARY_HIGHLIGHT and PRIMARY) but come from their own keys.
     */
    public InvitadoColor getButtonTextColor() {
        return buttonTextColor;
    }
    
    public InvitadoColor getButtonColor() {
        return buttonColor;
    }
        
    public InvitadoFont getButtonFont() {
        return buttonFont;
    }

    /**
     * The spinner color is based on PRIMARY and its shadow on PRIMARY_BACKGROUND.
     */
    public InvitadoColor getSpinner() {
        return spinner;
    }

    public InvitadoColor getSpinner_shadow() {
        return spinner_shadow;
    }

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

	/**
	 * The error getters follow the same order as the success getters: background, icon, font
	 * color, font.
	 */
	public InvitadoColor getError_fontColor() {
		return error_fontColor;
	}

	public InvitadoFont getError_font() {
		return error_font;
	}
}
