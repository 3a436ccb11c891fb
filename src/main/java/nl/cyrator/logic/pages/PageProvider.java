/*
 * Wires up the page loading chain and exposes it for retrieval and prefetching. The constructor
 * builds a BlockFactoryFactory and a PageFactory that uses it. It also builds an ApiPageStore that
 * uses the PageFactory, wrapped in a CachedPageStoreDecorator. provide, reload, reset and prefetch
 * all delegate to that decorated store. The block factory factory is kept so callers can reach the
 * same instance that built the pages' blocks.
 */
package nl.cyrator.logic.pages;

import nl.cyrator.logic.analytics.AnalyticsTracker;
import nl.cyrator.logic.cache.CacheConfiguration;
import nl.cyrator.logic.crashlytics.CrashlyticsTracker;
import nl.cyrator.logic.guests.GuestProvider;
import nl.cyrator.logic.ibeacons.BeaconReceiver;
import nl.cyrator.logic.images.ImageProvider;
import nl.cyrator.logic.notifications.local.LocalNotificationProvider;
import nl.cyrator.logic.pages.blocks.BlockFactoryFactory;
import nl.cyrator.logic.pages.blocks.BlockReferenceStore;
import nl.cyrator.logic.pages.stores.ApiPageStore;
import nl.cyrator.logic.pages.stores.CachedPageStoreDecorator;
import nl.cyrator.logic.prefetcher.prefetchable.Prefetchable;
import nl.cyrator.logic.prefetcher.prefetchable.PrefetchableCallback;
import nl.cyrator.logic.registry.Registry;
import nl.cyrator.logic.theming.ThemingProvider;

public class PageProvider implements Prefetchable {

    private final BlockFactoryFactory blockFactoryFactory;

    private final CachedPageStoreDecorator store;

    public PageProvider(
            LocalNotificationProvider localNotificationProvider,
            GuestProvider guestProvider,
            ImageProvider imageProvider,
            ThemingProvider themingProvider,
            Registry registry,
            AnalyticsTracker analyticsTracker,
            BeaconReceiver beaconReceiver,
            CacheConfiguration cacheConfiguration,
            CrashlyticsTracker crashlyticsTracker,
            BlockReferenceStore blockReferenceStore
    ) {
        // This provider is passed to BlockFactoryFactory while store is still unassigned. That
        // factory must not call provide or reload during its own construction.
        this.blockFactoryFactory = new BlockFactoryFactory(
                localNotificationProvider,
                this,
                guestProvider,
                imageProvider,
                themingProvider,
                registry,
                analyticsTracker,
                beaconReceiver,
                cacheConfiguration,
                crashlyticsTracker,
                blockReferenceStore
        );
        // The PageFactory is not kept as a field. Only the store uses it, to turn fetched JSON
        // into pages.
        PageFactory factory = new PageFactory(blockFactoryFactory);
        this.store = new CachedPageStoreDecorator(
                new ApiPageStore(
                        factory,
                        cacheConfiguration,
                        guestProvider,
                        crashlyticsTracker
                )
        );
    }

    public PageCollection provide() {
        // Retrieval goes through the caching decorator, so whether the API is contacted depends on
        // that store.
        return store.retrieve();
    }

    public PageCollection reload() {
        return store.reload();
    }

    @Override
    public void reset() {
        store.reset();
    }

    @Override
    public void prefetch(PrefetchableCallback callback) {
        store.prefetch(callback);
    }

    public BlockFactoryFactory getBlockFactoryFactory() {
        return blockFactoryFactory;
    }

}
