package nl.cyrator.logic.pages.blocks.specialHeader;

import nl.cyrator.logic.theming.ThemingProvider;

/**
 * Class containing all external dependencies for the {@link SpecialHeaderBlock}
 */
public class SpecialHeaderDependencies {
    /**
     * Used for getting the theme
     */
    public final ThemingProvider themingProvider;

    /**
     * Creates a new instance of {@link SpecialHeaderDependencies}
     * @param themingProvider Used for getting the theme
     */
    public SpecialHeaderDependencies(ThemingProvider themingProvider){
        // Stored as-is; the theme is fetched from it on each lookup, not here.
        this.themingProvider = themingProvider;
    }
}
