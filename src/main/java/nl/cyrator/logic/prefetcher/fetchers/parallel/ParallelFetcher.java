package nl.cyrator.logic.prefetcher.fetchers.parallel;

import nl.cyrator.logic.prefetcher.fetchers.Fetcher;
import nl.cyrator.logic.prefetcher.fetchers.FetcherCallback;

/**
 * Starts all child fetchers at once and reports a single finish after every child has finished.
 */
public class ParallelFetcher implements Fetcher {

    private final Fetcher[] fetchers;

    public ParallelFetcher(Fetcher... fetchers) {
        this.fetchers = fetchers;
    }

    public int getNumberOfFetchers() {
        return fetchers.length;
    }

    @Override
    public void prefetch(FetcherCallback callback) {
        // One shared counter per prefetch call; with zero fetchers nothing is left to wait for, so
        // the caller is told at once.
        ParallelFetcherCallback fetcherCallback = new ParallelFetcherCallback(fetchers.length, callback);
        if (fetchers.length == 0) {
            callback.finish();
        }
        for (Fetcher fetcher : fetchers) {
            fetcher.prefetch(fetcherCallback);
        }
    }
}
