/*
 * Starts a fetch that reports completion through the given callback.
 */
package nl.cyrator.logic.prefetcher.fetchers;

public interface Fetcher {
    void prefetch(FetcherCallback callback);
}
