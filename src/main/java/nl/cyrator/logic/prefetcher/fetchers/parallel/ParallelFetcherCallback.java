/*
 * Counts finish calls from a group of fetchers and passes a single finish to the outer callback
 * when the count reaches num.
 */
package nl.cyrator.logic.prefetcher.fetchers.parallel;

import nl.cyrator.logic.prefetcher.fetchers.FetcherCallback;

public class ParallelFetcherCallback implements FetcherCallback {

    private final int num;
    private final FetcherCallback callback;
    private int called = 0;

    public ParallelFetcherCallback(int num, FetcherCallback callback) {
        this.num = num;
        this.callback = callback;
    }

    @Override
    public synchronized void finish() {
        called++;
        // Equality means calls past num are not passed on; with num = 3, only the third finish
        // goes out.
        if (called == num) {
            callback.finish();
        }
    }
}
