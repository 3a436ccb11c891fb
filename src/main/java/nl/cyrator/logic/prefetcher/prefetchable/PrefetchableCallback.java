/*
 * Told by a Prefetchable when its prefetch has completed.
 */
package nl.cyrator.logic.prefetcher.prefetchable;

public interface PrefetchableCallback {
    void finish();
}
