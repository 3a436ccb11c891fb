/*
 * Resolves list styling from the theming provider, using the list's custom class.
 */
package nl.cyrator.logic.pages.blocks.list;

import nl.cyrator.logic.theming.InvitadoColor;
import nl.cyrator.logic.theming.Theming;
import nl.cyrator.logic.theming.ThemingProvider;

public class ListTheming {

    private final ThemingProvider themingProvider;
    private final String customClass;
    
    public ListTheming(ThemingProvider themingProvider, String customClass) {
        this.themingProvider = themingProvider;
        this.customClass = customClass;
    }
    
    public InvitadoColor getSeperatorColor() {
        // Looks up "list.seperator" for the custom class with the primary base color. provide() is
        // called again on every call; nothing is cached here.
        return themingProvider.provide().getColor(customClass, "list.seperator", Theming.BaseColor.PRIMARY);
    }
}
