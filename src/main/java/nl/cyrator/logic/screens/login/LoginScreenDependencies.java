/*
 * Bundles the login screen's collaborators into one object, with public final fields set once in
 * the constructor, so LoginScreen and InfoRequestReceiver can share them. No null checks are made,
 * and each argument is stored as given.
 */
package nl.cyrator.logic.screens.login;

import nl.cyrator.logic.analytics.AnalyticsTracker;
import nl.cyrator.logic.guests.GuestProvider;
import nl.cyrator.logic.images.ImageProvider;
import nl.cyrator.logic.prefetcher.Prefetcher;
import nl.cyrator.logic.registry.Registry;
import nl.cyrator.logic.theming.ColorPicker;
import nl.cyrator.logic.theming.FontPicker;
import nl.cyrator.logic.theming.ThemingProvider;

public class LoginScreenDependencies {
    public final Registry registry;
    public final AnalyticsTracker analyticsTracker;
    public final GuestProvider guestProvider;
    public final ImageProvider imageProvider;
    public final ThemingProvider themingProvider;
    public final Prefetcher prefetcher;
    /**
     * Handed to LoginReceiver on each onDisplay.
     */
    public final String cacheDirectory;
    /**
     * Turns color setting strings into InvitadoColor values for the view.
     */
    public final ColorPicker colorPicker;
    public final FontPicker fontPicker;

    public LoginScreenDependencies(Registry registry, AnalyticsTracker analyticsTracker, GuestProvider guestProvider, ImageProvider imageProvider, ThemingProvider themingProvider, Prefetcher prefetcher, String cacheDirectory, ColorPicker colorPicker, FontPicker fontPicker){
        this.registry = registry;
        this.analyticsTracker = analyticsTracker;
        this.guestProvider = guestProvider;
        this.imageProvider = imageProvider;
        this.themingProvider = themingProvider;
        this.prefetcher = prefetcher;
        this.cacheDirectory = cacheDirectory;
        this.colorPicker = colorPicker;
        this.fontPicker = fontPicker;
    }
}
