/*
 * Thread that labels itself after the fetch and asks the provider to prefetch, wrapping the
 * callback so the provider's finish reaches the fetcher chain.
 */
package nl.cyrator.logic.prefetcher.fetchers.single;

import nl.cyrator.logic.prefetcher.fetchers.FetcherCallback;
import nl.cyrator.logic.prefetcher.prefetchable.Prefetchable;

public class SingleFetcherThread extends Thread {

    private final String name;
    private final Prefetchable provider;
    private final FetcherCallback callback;

    public SingleFetcherThread(String name, Prefetchable provider, FetcherCallback callback) {
        this.name = name;
        this.provider = provider;
        this.callback = callback;
    }

    @Override
    public void run() {
        // Set inside run, so the label applies only on this thread; run ends when
        // provider.prefetch returns, whenever finish is called.
        setName("Thread: prefetcher for " + name);
        provider.prefetch(new SingleFetcherCallback(callback));
    }
}
