/*
 * Resolves the notification block's text, button and background styling from the theme. Each
 * getter calls themingProvider.provide() again, passing the block's customClass, a key starting
 * with "notification." and a base color or font constant.
 */
package nl.cyrator.logic.pages.blocks.notification;

import nl.cyrator.logic.theming.InvitadoColor;
import nl.cyrator.logic.theming.InvitadoFont;
import nl.cyrator.logic.theming.Theming.BaseColor;
import nl.cyrator.logic.theming.Theming.BaseFont;
import nl.cyrator.logic.theming.ThemingProvider;

public class NotificationTheming
{
    private final ThemingProvider themingProvider;
	/**
	 * Empty when the block JSON set no customClass.
	 */
	private final String customClass;

    public NotificationTheming(
    		ThemingProvider themingProvider,
    		String customClass)
    {
        this.themingProvider = themingProvider;
		this.customClass = customClass;
    }

    public InvitadoColor getTextColor()
    {
        return themingProvider.provide().getColor(customClass, "notification.text", BaseColor.DEFAULT_FONT);
    }

    public InvitadoFont getTextFont()
    {
        // The text font starts from the primary base font at size 14.
        return themingProvider.provide().getFont(customClass, "notification.text", BaseFont.PRIMARY, 14);
    }

    public InvitadoColor getButtonColor()
    {
        return themingProvider.provide().getColor(customClass, "notification.button", BaseColor.PRIMARY);
    }
    
    public InvitadoColor getBackgroundColor()
    {
        return themingProvider.provide().getColor(customClass, "notification.background", BaseColor.PRIMARY_BACKGROUND);
    }

}
