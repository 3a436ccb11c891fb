/*
 * Bundles the guest, image and theming providers that a feedback-status block passes to its click
 * receiver and its API call.
 */
package nl.cyrator.logic.pages.blocks.html5FeedbackStatus;

import nl.cyrator.logic.guests.GuestProvider;
import nl.cyrator.logic.images.ImageProvider;
import nl.cyrator.logic.theming.ThemingProvider;

public class HTML5FeedbackStatusDependencies {
    public final GuestProvider guestProvider;
    public final ImageProvider imageProvider;
    public final ThemingProvider themingProvider;

    public HTML5FeedbackStatusDependencies(final GuestProvider guestProvider,
                                           final ImageProvider imageProvider,
                                           final ThemingProvider themingProvider){
        this.guestProvider = guestProvider;
        this.imageProvider = imageProvider;
        this.themingProvider = themingProvider;
    }
}
