package nl.cyrator.logic.pages.blocks.wrapper;

import nl.cyrator.logic.theming.InvitadoColor;
import nl.cyrator.logic.theming.Theming;
import nl.cyrator.logic.theming.ThemingProvider;

/**
 * Theming for the wrapper block.
 *
 */
public class WrapperTheming {
    private final ThemingProvider themingProvider;
    private final String customClass;

    public WrapperTheming(ThemingProvider themingProvider, String customClass) {
        this.themingProvider = themingProvider;
        this.customClass = customClass;
    }

    /**
     * Returns the background color for the wrapper.
     *
     * @return Background color
     */
    public InvitadoColor getBackgroundColor() {
        // The theme key is looked up for the custom class, falling back to the primary background
        // base colour.
        return themingProvider.provide().getColor(customClass, "wrapper.background", Theming.BaseColor.PRIMARY_BACKGROUND);
    }

    /**
     * Returns the background color of a highlighted view.
     *
     * @return Highlighted background color
     */
    public InvitadoColor getHighlightedBackgroundColor() {
        // The highlighted colour falls back to the primary base colour when the theme does not set
        // it.
        return themingProvider.provide().getColor(customClass, "wrapper.background_highlighted", Theming.BaseColor.PRIMARY);
    }
}
