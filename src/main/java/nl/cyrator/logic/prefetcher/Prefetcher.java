/*
 * Public front for one InternalPrefetcher, so fetches started here and callbacks swapped here
 * share the same counts.
 */
package nl.cyrator.logic.prefetcher;

import nl.cyrator.logic.prefetcher.fetchers.Fetcher;

public class Prefetcher {

    private InternalPrefetcher status;

    public Prefetcher() {
        this.status = new InternalPrefetcher();
    }

    public void prefetch(Fetcher fetcher) {
        status.prefetch(fetcher);
    }

    public void exchangeCallback(PrefetcherCallback callback) {
        status.exchangeCallback(callback);
    }
}
