/*
 * Adapts the provider's callback type to the fetcher chain: finish goes straight on to the wrapped
 * FetcherCallback, on whatever thread the provider calls it.
 */
package nl.cyrator.logic.prefetcher.fetchers.single;

import nl.cyrator.logic.prefetcher.fetchers.FetcherCallback;
import nl.cyrator.logic.prefetcher.prefetchable.PrefetchableCallback;

public class SingleFetcherCallback implements PrefetchableCallback {

    private final FetcherCallback callback;

    public SingleFetcherCallback(FetcherCallback callback) {
        this.callback = callback;
    }

    @Override
    public void finish() {
        callback.finish();
    }
}
