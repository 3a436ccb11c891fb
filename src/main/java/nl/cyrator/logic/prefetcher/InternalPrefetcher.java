/*
 * Counts fetches started (num) and fetches finished (called), and once both match it tells the
 * current callback finish, then clears both counts and the callback. All methods share one lock,
 * so fetchers finishing on other threads cannot race the counts.
 */
package nl.cyrator.logic.prefetcher;

import nl.cyrator.logic.prefetcher.fetchers.Fetcher;
import nl.cyrator.logic.prefetcher.fetchers.FetcherCallback;

public class InternalPrefetcher implements FetcherCallback {

    private int num = 0;
    private int called = 0;

    private PrefetcherCallback callback;

    public synchronized void exchangeCallback(PrefetcherCallback callback) {
        this.callback = callback;
        // With nothing pending, as when no fetch was started (0 == 0), the new callback is told at
        // once.
        if(called == num)
            reset();
    }

    public synchronized void prefetch(Fetcher fetcher) {
        num++;
        fetcher.prefetch(this);
    }

    private void reset() {
        num = 0;
        called = 0;
        if(callback != null) {
            callback.finish();
            callback = null;
        }
    }

    @Override
    public synchronized void finish() {
        called++;
        if(called == num && callback != null) {
            reset();
        }
    }
}
