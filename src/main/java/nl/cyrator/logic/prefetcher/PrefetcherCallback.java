/*
 * Told once all fetches begun through a Prefetcher are done.
 */
package nl.cyrator.logic.prefetcher;

public interface PrefetcherCallback {
    void finish();
}
