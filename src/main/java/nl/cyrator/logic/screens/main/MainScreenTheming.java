package nl.cyrator.logic.screens.main;

import nl.cyrator.logic.images.Image;
import nl.cyrator.logic.settings.Settings;
import nl.cyrator.logic.theming.InvitadoColor;
import nl.cyrator.logic.theming.InvitadoFont;
import nl.cyrator.logic.theming.Theming;
import nl.cyrator.logic.theming.ThemingProvider;

/**
 * Class used to provide the theming neccesary for the main screen.
 */
public class MainScreenTheming {

    private final InvitadoColor background;
    private final InvitadoColor topbar;
    private final InvitadoColor topbarText;
    private final InvitadoColor menu;
    private final InvitadoColor menuText;
    private final InvitadoColor nameColor;
    private final InvitadoColor companyNameColor;
    private final InvitadoFont nameFont;
    private final InvitadoFont companyNameFont;
    private final InvitadoColor additionalMenu;
    private final InvitadoColor additionalMenuText;
    private final InvitadoColor additionalMenuOverlay;
    private final Image appIcon;
    private final Image menuIcon;
    private final Image closeIcon;
    private final Image profileIcon;
    private final Image logoutIcon;
    private final InvitadoColor sectionDivider;
    private final InvitadoColor menuDivider;
    private final Image sidepanelBackground;
    private final InvitadoFont topbarFont;
    private final String statsuBarColor;

    private InvitadoColor refreshSpinnerColor;


    /**
     * Every value is resolved once here; a theme reloaded later is only seen by a newly
     * constructed instance.
     */
    public MainScreenTheming(ThemingProvider provider) {
        // Each lookup takes a theme key with a base fallback used when the key is absent; the
        // first argument is always empty here.
        this.background = provider.provide().getColor("", "main.background", Theming.BaseColor.APP_BACKGROUND);
        this.topbar = provider.provide().getColor("", "main.topbar", Theming.BaseColor.PRIMARY);
        this.topbarText = provider.provide().getColor("", "main.topbar.text", Theming.BaseColor.PRIMARY_HIGHLIGHT);
        this.menu = provider.provide().getColor("", "main.menu", Theming.BaseColor.MENU_BACKGROUND);
        this.menuText = provider.provide().getColor("", "main.menu.text", Theming.BaseColor.MENU_FONT);
        this.nameColor = provider.provide().getColor("", "main.name", Theming.BaseColor.PRIMARY_HIGHLIGHT);
        this.companyNameColor = provider.provide().getColor("", "main.companyName", Theming.BaseColor.PRIMARY_HIGHLIGHT);
        // The last argument is the point size, e.g. 14 for the guest name and 12 for the company
        // name.
        this.nameFont = provider.provide().getFont("", "main.name", Theming.BaseFont.PRIMARY_BOLD, 14);
        this.companyNameFont = provider.provide().getFont("", "main.companyName", Theming.BaseFont.PRIMARY, 12);
        this.additionalMenu = provider.provide().getColor("", "main.additionalMenu", Theming.BaseColor.MENU_BACKGROUND);
        this.additionalMenuText = provider.provide().getColor("", "main.additionalMenu.text", Theming.BaseColor.MENU_FONT);
        // The overlay falls back to the menu font colour, the same base as the additional menu
        // text.
        this.additionalMenuOverlay = provider.provide().getColor("", "main.additionalMenu.overlay", Theming.BaseColor.MENU_FONT);
        this.appIcon = provider.provide().getImage("", "main.appIcon", Theming.BaseImage.APP_ICON);
        this.menuIcon = provider.provide().getImage("", "main.menuIcon", Theming.BaseImage.MENU_ICON);
        // The close icon falls back to the iOS back icon on every platform.
        this.closeIcon = provider.provide().getImage("", "main.closeIcon", Theming.BaseImage.IOS_BACK_ICON);
        this.profileIcon = provider.provide().getImage("", "main.menu.profileIcon", Theming.BaseImage.PROFILE_ICON);
        this.logoutIcon = provider.provide().getImage("", "main.menu.logoutIcon", Theming.BaseImage.LOGOUT_ICON);
        this.sectionDivider = provider.provide().getColor("", "main.menu.sectiondivider", Theming.BaseColor.MENU_SECTIONDIVIDER);
        this.menuDivider = provider.provide().getColor("", "main.menu.divider", Theming.BaseColor.MENU_DIVIDER);
        this.sidepanelBackground = provider.provide().getImage("", "main.menu.background", Theming.BaseImage.MENU_BACKGROUND);
        // The top bar font is 18, larger than the 14 used for the guest name.
        this.topbarFont = provider.provide().getFont("", "main.topbar", Theming.BaseFont.PRIMARY_BOLD, 18);
        // Taken from settings rather than the theme, so it has no fallback and is returned as a
        // raw string.
        statsuBarColor = Settings.get("main_screen_statusbar_color");
        // The spinner colour falls back to the menu font colour, like the menu text.
        this.refreshSpinnerColor = provider.provide().getColor("", "main.menu.spinnerRefresh", Theming.BaseColor.MENU_FONT);
    }

    /**
     * Getter.
     * @return The Color that should be used as main background.
     */
    public InvitadoColor getBackground() {
        return background;
    }

    /**
     * Getter.
     * @return The Color that should be used as background of the topbar.
     */
    public InvitadoColor getTopBar() {
        return topbar;
    }

    /**
     * Getter.
     * @return The Color that should be used for text in the topbar.
     */
    public InvitadoColor getTopBarText() {
        return topbarText;
    }

    /**
     * Getter.
     * @return The Color that should be used as backgroundcolor for the main menu.
     */
    public InvitadoColor getMenu() {
        return menu;
    }

    /**
     * Gets the appicon to use.
     * @return The app icon that should be used.
     */
    public Image getAppIcon() {
        return appIcon;
    }

    /**
     * Getter.
     * @return The menu icon that should be used.
     */
    public Image getMenuIcon() {
        return menuIcon;
    }

    /**
     * Getter.
     * @return The close icon that should be used.
     */
    public Image getCloseIcon() {
        return closeIcon;
    }

    /**
     * Getter.
     * @return The Color that should be used as background of the additional menu.
     */
    public InvitadoColor getAdditionalMenu() {
        return additionalMenu;
    }

    /**
     * Getter.
     * @return The Color that should be used for the section dividers in the menu.
     */
    public InvitadoColor getSectionDivider() {
        return sectionDivider;
    }

    /**
     * Getter.
     * @return The divider to use between menu items
     */
    public InvitadoColor getMenuDivider() {
        return menuDivider;
    }

    /**
     * Getter.
     * @return The background for the side panel
     */
    public Image getSidepanelBackground() {
        return sidepanelBackground;
    }

    /**
     * Getter.
     * @return The font for the topbar.
     */
    public InvitadoFont getTopbarFont() {
        return topbarFont;
    }

    /**
     * Getter.
     * @return The color for the name of the guest.
     */
    public InvitadoColor getNameColor() {
        return nameColor;
    }

    /**
     * Getter.
     * @return The color for the company name of the guest.
     */
    public InvitadoColor getCompanyNameColor() {
        return companyNameColor;
    }

    /**
     * Getter.
     * @return The font for the name of the guest.
     */
    public InvitadoFont getNameFont() {
        return nameFont;
    }

    /**
     * Getter.
     * @return The font for the company name of the guest.
     */
    public InvitadoFont getCompanyNameFont() {
        return companyNameFont;
    }

    /**
     * Getter.
     * @return The InvitadoColor that should be used for the spinner.
     */
    public InvitadoColor getRefreshSpinnerColor() {
        return refreshSpinnerColor;
    }

    /**
     * Getter.
     * @return The color that should be used as the statusbarcolor 
     */
    public String getStatsuBarColor() {
        return statsuBarColor;
    }
    
    
}
