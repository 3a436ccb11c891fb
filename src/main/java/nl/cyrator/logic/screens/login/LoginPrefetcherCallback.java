package nl.cyrator.logic.screens.login;

import nl.cyrator.logic.prefetcher.PrefetcherCallback;

/**
 * Notifies the login screen once, when the prefetcher reports that its batch of fetchers has
 * finished (the prefetcher calls finish once per batch, not once per fetcher).
 */
public class LoginPrefetcherCallback implements PrefetcherCallback {
    private final int number;
    private final LoginPrefetcherFinishedCallBack callback;
    private int counter = 0;

    public LoginPrefetcherCallback(int numberOfFetchers, LoginPrefetcherFinishedCallBack loginScreen) {
        this.number = numberOfFetchers;
        this.callback = loginScreen;
    }

    @Override
    public void finish() {
        // Not synchronized, so finish calls must not overlap. A later call does not notify again.
        counter++;
        if (isFinished()) {
            callback.finished();
        }
    }

    public boolean isFinished() {
        return counter == 1;
    }
}
