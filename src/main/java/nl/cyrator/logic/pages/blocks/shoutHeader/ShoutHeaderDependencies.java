/*
 * Carries the theming provider that each shout header block passes to its ShoutHeaderTheming.
 */
package nl.cyrator.logic.pages.blocks.shoutHeader;

import nl.cyrator.logic.theming.ThemingProvider;

public class ShoutHeaderDependencies
{
    public final ThemingProvider themingProvider;

    public ShoutHeaderDependencies(ThemingProvider themingProvider)
    {
        this.themingProvider = themingProvider;
    }
}
