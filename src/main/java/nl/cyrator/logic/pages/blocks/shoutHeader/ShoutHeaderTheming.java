/*
 * Looks up the colours and fonts for a shout header's title, subtitle and time label. Each getter
 * asks the theming provider for the current theme on every call. It looks up a "shoutHeader.*" key
 * under the custom class and passes a base colour, or for fonts a base font and a size.
 */
package nl.cyrator.logic.pages.blocks.shoutHeader;

import nl.cyrator.logic.theming.InvitadoColor;
import nl.cyrator.logic.theming.InvitadoFont;
import nl.cyrator.logic.theming.Theming;
import nl.cyrator.logic.theming.ThemingProvider;

public class ShoutHeaderTheming
{
    private final ThemingProvider themingProvider;
    private final String customClass;

    public ShoutHeaderTheming(ThemingProvider themingProvider, String customClass)
    {
        this.themingProvider = themingProvider;
        this.customClass = customClass;
    }

    public InvitadoColor getTitleColor()
    {
        return themingProvider.provide().getColor(customClass, "shoutHeader.title", Theming.BaseColor.PRIMARY);

    }

    public InvitadoColor getSubTitleColor()
    {
        return themingProvider.provide().getColor(customClass, "shoutHeader.subTitle", Theming.BaseColor.PRIMARY);

    }

    /**
     * The time label uses the tertiary base colour, while the title and subtitle use the primary
     * one.
     */
    public InvitadoColor getAtColor()
    {
        return themingProvider.provide().getColor(customClass, "shoutHeader.at", Theming.BaseColor.TERTIARY);

    }

    public InvitadoFont getTitleFont()
    {
        // Font sizes go from 20 for the title to 18 for the subtitle and 12 for the time label.
        return  themingProvider.provide().getFont(
            customClass, "shoutHeader.title", Theming.BaseFont.PRIMARY_BOLD, 20
        );
    }

    public InvitadoFont getSubTitleFont()
    {
        return  themingProvider.provide().getFont(
            customClass, "shoutHeader.subTitle", Theming.BaseFont.PRIMARY, 18
        );
    }

    public InvitadoFont getAtFont()
    {
        return  themingProvider.provide().getFont(
            customClass, "shoutHeader.at", Theming.BaseFont.PRIMARY, 12
        );
    }
}
