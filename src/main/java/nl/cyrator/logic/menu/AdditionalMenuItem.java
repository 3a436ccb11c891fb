package nl.cyrator.logic.menu;

import nl.cyrator.logic.images.ImageProvider;
import nl.cyrator.logic.screens.main.listeners.AdditionalMenuItemClickListener;
import nl.cyrator.logic.theming.InvitadoColor;
import nl.cyrator.logic.theming.InvitadoFont;
import nl.cyrator.logic.theming.Theming;
import nl.cyrator.logic.theming.ThemingProvider;

/**
 * Class AdditionalMenuItem.
 *
 * AdditionalMenuItem can be used to provide a logout and Mijn gegevens button
 * on the application.
 */
public class AdditionalMenuItem extends MenuItem {
	private static final long serialVersionUID = 3572377159830872165L;

	/**
	 * Instantiates an AdditionalMenuItem.
	 *
	 * @param imageProvider
	 *            The ImageProvider which can provide an icon
	 * @param themingProvider
	 *            The ThemingProvider which can provide theme information
	 * @param name
	 *            The name which is shown under the icon
	 * @param icon
	 *            The URL of the icon image
	 * @param customClass
	 *            The custom class to tweak different styling
	 */
	public AdditionalMenuItem(ImageProvider imageProvider, ThemingProvider themingProvider, String name, String icon, String customClass) {
		// Page is null because these items trigger the listener instead of opening a page.
		super(imageProvider, themingProvider, name, icon, null, customClass);
	}

	/**
	 * Sets the listener for the AdditionalMenuItem. Called when the AdditionalMenuItem
	 * has been clicked.
	 *
	 * @param listener
	 *            The listener for the AdditionalMenuItem
	 * @return The object instance
	 */
	public AdditionalMenuItem setListener(AdditionalMenuItemClickListener listener) {
		// Returns this so creation and listener setup can be chained.
		this.listener = listener;
		return this;
	}

	/**
	 * Returns the listener.
	 *
	 * @return The listener which is attached to the class
	 */
	public AdditionalMenuItemClickListener getListener() {
		return listener;
	}

	@Override
	public InvitadoColor getBackgroundColor() {
		// The first two arguments select the class-specific and generic theme key; the base color
		// is the fallback. Active background is used here, unlike MenuItem.
		return this.themingProvider.provide().getColor(this.customClass, "additionalMenu.background", Theming.BaseColor.MENU_ACTIVE_BACKGROUND);
	}

	@Override
	public InvitadoColor getFontColor() {
		return this.themingProvider.provide().getColor(this.customClass, "additionalMenu.font", Theming.BaseColor.MENU_FONT);
	}

	@Override
	public InvitadoColor getIndicatorColor() {
		// The inactive indicator uses the same fallback as the background, so it blends in unless
		// themed.
		return this.themingProvider.provide().getColor(this.customClass, "additionalMenu.indicator", Theming.BaseColor.MENU_ACTIVE_BACKGROUND);
	}

	@Override
	public InvitadoColor getIndicatorColorActive() {
		return this.themingProvider.provide().getColor(this.customClass, "additionalMenu.indicator_active", Theming.BaseColor.PRIMARY);
	}

	@Override
	public InvitadoFont getFont() {
		// 17 is passed as the font size argument, matching regular menu items.
		return this.themingProvider.provide().getFont(this.customClass, "additionalMenu.font", Theming.BaseFont.PRIMARY, 17);
	}

	/**
	 * The listener which is called when an AdditionalMenuItem has been clicked.
	 */
	private AdditionalMenuItemClickListener listener;
}
