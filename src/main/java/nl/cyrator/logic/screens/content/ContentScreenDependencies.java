/*
 * Holder that carries every service a ContentScreen needs through one constructor argument. Fields
 * are public and read directly, as in deps.mainScreen, which both supplies the parent bus for
 * child pages and collects each screen's bus.
 */
package nl.cyrator.logic.screens.content;

import nl.cyrator.logic.analytics.AnalyticsTracker;
import nl.cyrator.logic.crashlytics.CrashlyticsTracker;
import nl.cyrator.logic.ibeacons.BeaconReceiver;
import nl.cyrator.logic.notifications.local.LocalNotificationProvider;
import nl.cyrator.logic.pages.blocks.BlockReferenceStore;
import nl.cyrator.logic.pages.blocks.ThreadHandler;
import nl.cyrator.logic.pages.blocks.ViewFactoryFactory;
import nl.cyrator.logic.screens.main.MainScreen;
import nl.cyrator.logic.theming.ThemingProvider;

public class ContentScreenDependencies {

    public final AnalyticsTracker analyticsTracker;
    public final ViewFactoryFactory viewFactoryFactory;
    public final ThreadHandler handler;
    public final BeaconReceiver beaconReceiver;
    public final MainScreen mainScreen;
    public final LocalNotificationProvider localNotificationProvider;
    public final CrashlyticsTracker crashlyticsTracker;
    public final ThemingProvider themingProvider;
    /**
     * The one field left non-final, so it can be replaced after construction; ContentScreen reads
     * it only in onCreate, so a store set before then is the one the blocks get.
     */
    public BlockReferenceStore referenceStrore;

    /**
     * Parameters come in a different order than the fields: referenceStrore is passed before
     * themingProvider.
     */
    public ContentScreenDependencies(AnalyticsTracker analyticsTracker, ViewFactoryFactory viewFactoryFactory, ThreadHandler handler, BeaconReceiver beaconReceiver, MainScreen mainScreen, LocalNotificationProvider localNotificationProvider, CrashlyticsTracker crashlyticsTracker, BlockReferenceStore referenceStrore, ThemingProvider themingProvider) {
        this.analyticsTracker = analyticsTracker;
        this.viewFactoryFactory = viewFactoryFactory;
        this.handler = handler;
        this.beaconReceiver = beaconReceiver;
        this.mainScreen = mainScreen;
        this.localNotificationProvider = localNotificationProvider;
        this.crashlyticsTracker = crashlyticsTracker;
        this.referenceStrore = referenceStrore;
        this.themingProvider = themingProvider;
    }
}
