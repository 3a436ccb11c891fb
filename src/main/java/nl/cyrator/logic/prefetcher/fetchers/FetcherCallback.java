/*
 * Told by a fetcher once its fetch, or group, completes.
 */
package nl.cyrator.logic.prefetcher.fetchers;

public interface FetcherCallback {
    void finish();
}
