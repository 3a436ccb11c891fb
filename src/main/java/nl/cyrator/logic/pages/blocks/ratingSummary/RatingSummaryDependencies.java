/*
 * Bundles the services a rating summary block needs; the factory passes the same instance to each
 * block it creates. The block reads the guest id from guestProvider when building content and
 * builds its theming from themingProvider. It loads the stars image through imageProvider and
 * passes cacheConfiguration to the API call, which keeps only its directory.
 */
package nl.cyrator.logic.pages.blocks.ratingSummary;

import nl.cyrator.logic.cache.CacheConfiguration;
import nl.cyrator.logic.guests.GuestProvider;
import nl.cyrator.logic.images.ImageProvider;
import nl.cyrator.logic.pages.content.ContentProvider;
import nl.cyrator.logic.theming.ThemingProvider;

public class RatingSummaryDependencies {
    public final GuestProvider guestProvider;
    public final ThemingProvider themingProvider;
    public final ImageProvider imageProvider;
    public final ContentProvider contentProvider;
    /**
     * Not final, unlike the other fields; the value read when a block starts its API call is the
     * one that call uses.
     */
    public CacheConfiguration cacheConfiguration;
    
    public RatingSummaryDependencies(final GuestProvider guestProvider,
                            final ThemingProvider themingProvider,
                            final ImageProvider imageProvider,
                            final ContentProvider contentProvider,
                            final CacheConfiguration cacheConfiguration)
    {
        this.guestProvider = guestProvider;
        this.themingProvider = themingProvider;
        this.imageProvider = imageProvider;
        this.contentProvider = contentProvider;
        this.cacheConfiguration = cacheConfiguration;
    }
}
