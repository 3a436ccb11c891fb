package nl.cyrator.logic.pages.blocks.toggle;

import nl.cyrator.logic.guests.GuestProvider;
import nl.cyrator.logic.theming.ThemingProvider;

/**
 * ToggleDependencies provides
 * the objects that a toggle block needs
 * in order to function.
 */
public class ToggleDependencies {
    /**
     * Supplies the colours and font for the toggle.
     */
    public final ThemingProvider themingProvider;
    /**
     * Passed to the retrieve call and the click receiver, which act for the current guest.
     */
    public final GuestProvider guestProvider;

    /**
     * Constructs ToggleDependencies.
     *
     * @param themingProvider ThemingProvider
     * 							the theming provider.
     * @param guestProvider GuestProvider
     * 							provides the current guest.
     */
    public ToggleDependencies(ThemingProvider themingProvider, GuestProvider guestProvider)
    {
        this.themingProvider = themingProvider;
        this.guestProvider = guestProvider;
    }
}
