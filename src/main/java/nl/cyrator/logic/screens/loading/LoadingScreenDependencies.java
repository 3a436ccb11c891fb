/*
 * Bundles the seven collaborators that LoadingScreen needs into one object passed to its
 * constructor. The fields are public and final and are read directly, as in deps.prefetcher. The
 * constructor only stores its arguments and does no null checks.
 */
package nl.cyrator.logic.screens.loading;

import nl.cyrator.logic.analytics.AnalyticsTracker;
import nl.cyrator.logic.menu.MenuProvider;
import nl.cyrator.logic.notifications.local.LocalNotificationProvider;
import nl.cyrator.logic.pages.PageProvider;
import nl.cyrator.logic.passbook.PassbookProvider;
import nl.cyrator.logic.prefetcher.Prefetcher;
import nl.cyrator.logic.theming.ColorPicker;

public class LoadingScreenDependencies
{
    /**
     * Receives the single page event, loading, from onCreate.
     */
    public final AnalyticsTracker analyticsTracker;
    public final LocalNotificationProvider localNotificationProvider;
    public final PassbookProvider passbookProvider;
    /**
     * LoadingScreen gives it the parallel fetch group and then the finish callback.
     */
    public final Prefetcher prefetcher;
    public final MenuProvider menuProvider;
    public final PageProvider pageProvider;
    /**
     * Converts color values from Settings into colors for the loading view.
     */
    public final ColorPicker colorPicker;

    public LoadingScreenDependencies(AnalyticsTracker analyticsTracker,
                                     LocalNotificationProvider localNotificationProvider,
                                     PassbookProvider passbookProvider,
                                     Prefetcher prefetcher,
                                     MenuProvider menuProvider,
                                     PageProvider pageProvider,
                                     ColorPicker colorPicker){
        this.analyticsTracker = analyticsTracker;
        this.localNotificationProvider = localNotificationProvider;
        this.passbookProvider = passbookProvider;
        this.prefetcher = prefetcher;
        this.menuProvider = menuProvider;
        this.pageProvider = pageProvider;
        this.colorPicker = colorPicker;
    }
}
