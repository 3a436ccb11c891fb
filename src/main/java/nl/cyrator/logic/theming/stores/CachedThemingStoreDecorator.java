package nl.cyrator.logic.theming.stores;

import nl.cyrator.logic.prefetcher.prefetchable.Prefetchable;
import nl.cyrator.logic.prefetcher.prefetchable.PrefetchableCallback;
import nl.cyrator.logic.theming.Theming;

/**
 * A decorator for a ThemingStore which keeps track of which Theming object was returned.
 * On subsequent calls this object directly returns the previous Theming object.
 *
 */
public class CachedThemingStoreDecorator implements ThemingStore, Prefetchable {

    /**
     * Holds the last result, even one that did not finish loading. Null means nothing has been
     * retrieved since construction or reset.
     */
    private Theming theming;
    private final ThemingStore store;

    public CachedThemingStoreDecorator(ThemingStore store) {
        theming = null;
        this.store = store;

    }

    @Override
    public Theming retrieve() {
        // Asks the wrapped store only once. Later calls return the same object, loaded or not.
        if (theming == null) {
            theming = store.retrieve();
        }
        return theming;
    }

    @Override
    public void reset() {
        // Makes the next retrieve() fetch again from the wrapped store.
        theming = null;
    }

    @Override
    public void prefetch(PrefetchableCallback callback) {
        // Retries when the cached theming is missing or not fully loaded; the reset makes
        // retrieve() fetch again instead of keeping the unloaded one.
        if (theming == null || !theming.isLoaded() ) {
            reset();
            retrieve();
        }
        // Called whether or not loading succeeded, so the prefetcher is never left waiting.
        callback.finish();
    }
}
