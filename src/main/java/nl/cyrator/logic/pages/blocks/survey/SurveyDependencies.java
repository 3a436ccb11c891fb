/*
 * Holds the guest and theming providers given to survey blocks and their answer-set factories.
 */
package nl.cyrator.logic.pages.blocks.survey;

import nl.cyrator.logic.guests.GuestProvider;
import nl.cyrator.logic.theming.ThemingProvider;

public class SurveyDependencies {

    public final transient GuestProvider guestProvider;
    public final transient ThemingProvider themingProvider;

    public SurveyDependencies(GuestProvider guestProvider, ThemingProvider themingProvider) {
        this.guestProvider = guestProvider;
        this.themingProvider = themingProvider;
    }
}
