package nl.cyrator.logic.pages.stores;

import nl.cyrator.logic.pages.PageCollection;
import nl.cyrator.logic.prefetcher.prefetchable.Prefetchable;
import nl.cyrator.logic.prefetcher.prefetchable.PrefetchableCallback;

/**
 * The CachedPageStoreDecorator is used to cache pages retrieved from a regular PageStore.
 *
 * It can be wrapped in a regular store and will implement the exact same interface but
 * only retrieves pages once. The reload() method can be used to once again retrieve the pages
 * from the wrapped store.
 */
public class CachedPageStoreDecorator implements PageStore, Prefetchable {
    /**
     * A null collection means nothing is cached, so the next retrieve() asks the wrapped store
     * again.
     */
    private PageCollection collection = null;
    private final PageStore store;

    public CachedPageStoreDecorator(final PageStore store) {
        this.store = store;
    }

    @Override
    public PageCollection retrieve() {
        if (this.collection == null) {
            this.collection = this.store.retrieve();
        }

        return this.collection;
    }

    @Override
    public PageCollection reload() {
        // Always refetches, even when a collection is cached, and replaces the cached one.
        this.collection = this.store.retrieve();
        return this.collection;
    }

    @Override
    public void reset() {
        this.collection = null;
    }

    /**
     * Forces a fresh fetch synchronously, then signals completion. A null callback is allowed.
     */
    @Override
    public void prefetch(final PrefetchableCallback callback) {
        this.collection = null;
        this.retrieve();

        if (callback != null) {
            callback.finish();
        }
    }
}
