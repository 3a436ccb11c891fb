/*
 * Resolves the content screen's background colour once, at construction, from the provider's
 * current theme under key contentScreen.background with APP_BACKGROUND as base colour; later theme
 * changes are not seen by this object.
 */
package nl.cyrator.logic.screens.content;

import nl.cyrator.logic.theming.InvitadoColor;
import nl.cyrator.logic.theming.Theming;
import nl.cyrator.logic.theming.ThemingProvider;

public class ContentScreenTheming {

    private final InvitadoColor backgroundColor;

    public ContentScreenTheming(ThemingProvider provider) {
        backgroundColor = provider.provide().getColor("", "contentScreen.background", Theming.BaseColor.APP_BACKGROUND);
    }

    public InvitadoColor getBackgroundColor() {
        return backgroundColor;
    }
}
