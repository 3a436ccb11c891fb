package nl.cyrator.logic.pages.blocks.timerbar;

import nl.cyrator.logic.theming.ThemingProvider;

/**
 * TimerbarDependencies provides
 * the objects that a timerbar block needs
 * in order to function.
 */
public class TimerbarDependencies {
    /**
     * Used for the bar's colours and font.
     */
    public final ThemingProvider themingProvider;

    /**
     * Constructs
     * TimerbarDependencies.
     *
     * @param themingProvider ThemingProvider
     * 							the theming provider.
     */
    public TimerbarDependencies(ThemingProvider themingProvider)
    {
        this.themingProvider = themingProvider;
    }
}
