/*
 * Runs one Prefetchable on a new thread for each call, so prefetch returns at once and completion
 * reaches the callback later. The name only labels that thread.
 */
package nl.cyrator.logic.prefetcher.fetchers.single;

import nl.cyrator.logic.prefetcher.fetchers.Fetcher;
import nl.cyrator.logic.prefetcher.fetchers.FetcherCallback;
import nl.cyrator.logic.prefetcher.prefetchable.Prefetchable;

public class SingleFetcher implements Fetcher {

    private final String name;
    private final Prefetchable provider;

    public SingleFetcher(String name, Prefetchable provider) {
        this.name = name;
        this.provider = provider;
    }

    @Override
    public void prefetch(FetcherCallback callback) {
        // Repeated calls each start their own thread, so they run side by side.
        SingleFetcherThread thread = new SingleFetcherThread(name, provider, callback);
        thread.start();
    }
}
