package nl.cyrator.logic.menu.stores;

import nl.cyrator.logic.menu.AdditionalMenuItem;
import nl.cyrator.logic.menu.MenuItemCollection;
import nl.cyrator.logic.prefetcher.prefetchable.Prefetchable;
import nl.cyrator.logic.prefetcher.prefetchable.PrefetchableCallback;

/**
 * TODO: Figure out a way to reload the menu when it changes.
 * <p/>
 * Part of the menu feature. This decorator is responsible for retrieving a new item only when needed.
 */
public class CachedMenuStoreDecorator implements MenuStore, Prefetchable {

    private final MenuStore store;
    /**
     * Null means not yet loaded; a null result from the wrapped store is also stored as null and
     * refetched next time.
     */
    private MenuItemCollection collection = null;

    public CachedMenuStoreDecorator(MenuStore store) {
        this.store = store;
    }

    @Override
    public MenuItemCollection retrieve() {
        if (collection == null) {
            collection = store.retrieve();
        }

        return collection;
    }

    @Override
    public MenuItemCollection reload() {
        // Calls retrieve on the wrapped store unconditionally, bypassing this cache.
        collection = store.retrieve();

        return collection;
    }

    @Override
    public void reset() {
        collection = null;
    }

    @Override
    public void prefetch(PrefetchableCallback callback) {
        // Clearing first forces retrieve below to refetch rather than return the cached
        // collection.
        reset();

        retrieve();
        // Additional items are delegated uncached, so they come from the wrapped store's own
        // fields filled by the fetch above.
        retrieveEditProfile();
        retrieveLogoutItem();

        // finish is reached only when no call above throws.
        callback.finish();
    }

    @Override
    public AdditionalMenuItem retrieveLogoutItem() {
        return store.retrieveLogoutItem();
    }

    @Override
    public AdditionalMenuItem retrieveEditProfile() {
        return store.retrieveEditProfile();
    }
}
