/*
 * Carries the theming provider that a list row uses for its colors, font and arrow images.
 */
package nl.cyrator.logic.pages.blocks.listItem;

import nl.cyrator.logic.theming.ThemingProvider;

public class ListItemDependencies {

    public final ThemingProvider themingProvider;
    
    public ListItemDependencies(ThemingProvider themingProvider) {
        this.themingProvider = themingProvider;
    }
    
}
