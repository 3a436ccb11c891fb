/*
 * Groups the services shared by the QR scan block and its API call. The theming provider feeds
 * QRScanTheming, and the guest provider supplies the guest id sent with each scan. The page
 * provider resolves alias pages and block factories, and the tracker logs aliases that cannot be
 * found.
 */
package nl.cyrator.logic.pages.blocks.qrscan;

import nl.cyrator.logic.cache.CacheConfiguration;
import nl.cyrator.logic.crashlytics.CrashlyticsTracker;
import nl.cyrator.logic.guests.GuestProvider;
import nl.cyrator.logic.pages.PageProvider;
import nl.cyrator.logic.theming.ThemingProvider;

public class QRScanDependencies {
    public final ThemingProvider themingProvider;
    public final GuestProvider guestProvider;
    public final PageProvider pageProvider;
    public final CacheConfiguration cacheConfiguration;
    public final CrashlyticsTracker crashlyticsTracker;

    public QRScanDependencies(ThemingProvider themingProvider, GuestProvider guestProvider, PageProvider pageProvider, CacheConfiguration cacheConfiguration, CrashlyticsTracker crashlyticsTracker) {
        this.themingProvider = themingProvider;
        this.guestProvider = guestProvider;
        this.pageProvider = pageProvider;
        this.cacheConfiguration = cacheConfiguration;
        this.crashlyticsTracker = crashlyticsTracker;
    }
}
