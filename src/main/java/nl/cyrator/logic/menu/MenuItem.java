/*
 * Holds one menu entry: its name, icon URL, target page and custom class, plus the providers for
 * its icon image and theme values. Each color and font getter asks the ThemingProvider for a value
 * keyed by the custom class and a "menu.*" property, passing a base color or font to fall back on.
 * Subclasses such as AdditionalMenuItem override these getters to read other keys.
 */
package nl.cyrator.logic.menu;

import java.io.Serializable;

import nl.cyrator.logic.images.Image;
import nl.cyrator.logic.images.ImageProvider;
import nl.cyrator.logic.theming.InvitadoColor;
import nl.cyrator.logic.theming.InvitadoFont;
import nl.cyrator.logic.theming.Theming;
import nl.cyrator.logic.theming.ThemingProvider;

public class MenuItem implements Serializable {
    private static final long serialVersionUID = -6323831747676771834L;

    /**
     * Both providers are transient, so they are not serialized and a deserialized item holds null
     * here. Only name, icon, page and customClass carry over.
     */
    private final transient ImageProvider imageProvider;
	protected final transient ThemingProvider themingProvider;

	private String name;
	private String icon;
	private String page;
	protected final String customClass;

	public MenuItem(ImageProvider imageProvider, ThemingProvider themingProvider, String name, String icon, String page, String customClass) {
        this.imageProvider = imageProvider;
        this.themingProvider = themingProvider;
		this.name = name;
		this.icon = icon;
		this.page = page;
		this.customClass = customClass;
	}

	public String getName() {
		return this.name;
	}

	public String getIcon() {
		return this.icon;
	}

    /**
     * Always requests the icon at a fixed 32 by 32, whatever size it is drawn at.
     */
    public Image getIconImage() {
        return this.imageProvider.provide(this.icon, 32, 32);
    }

	public String getPage() {
		return this.page;
	}

	public InvitadoColor getBackgroundColor() {
		return this.themingProvider.provide().getColor(this.customClass, "menu.background", Theming.BaseColor.MENU_BACKGROUND);
	}

	public InvitadoColor getActiveBackgroundColor() {
		return this.themingProvider.provide().getColor(this.customClass, "menu.active_background", Theming.BaseColor.MENU_ACTIVE_BACKGROUND);
	}

	public InvitadoColor getFontColor() {
		return this.themingProvider.provide().getColor(this.customClass, "menu.font", Theming.BaseColor.MENU_FONT);
	}

	public InvitadoColor getIndicatorColor() {
		return this.themingProvider.provide().getColor(this.customClass, "menu.indicator", Theming.BaseColor.MENU_BACKGROUND);
	}

	public InvitadoColor getIndicatorColorActive() {
		// Falls back to MENU_BACKGROUND, the same base as the inactive indicator, so both states
		// match unless the theme sets them.
		return this.themingProvider.provide().getColor(this.customClass, "menu.indicator_active", Theming.BaseColor.MENU_BACKGROUND);
	}

	public InvitadoFont getFont() {
		return this.themingProvider.provide().getFont(this.customClass, "menu.font", Theming.BaseFont.PRIMARY, 17);
	}

	public Object getActiveFontColor() {
		return this.themingProvider.provide().getColor(this.customClass, "menu.active_font", Theming.BaseColor.MENU_ACTIVE_FONT);
	}
}
