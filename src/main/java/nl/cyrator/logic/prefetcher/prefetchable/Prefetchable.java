/*
 * Data source that can be prefetched, with completion reported back, and reset.
 */
package nl.cyrator.logic.prefetcher.prefetchable;

public interface Prefetchable {
    void prefetch(PrefetchableCallback callback);

    void reset();
}
