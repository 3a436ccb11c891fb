package nl.cyrator.logic.screens.login;

import nl.cyrator.logic.prefetcher.PrefetcherCallback;

/**
 * Counts finish calls from a batch of parallel fetchers and notifies the login screen once, when
 * the count equals the number of fetchers.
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
        // Not synchronized, so finish calls must not overlap. A call after the count is reached
        // moves past the target and does not notify again.
        counter++;
        if (isFinished()) {
            callback.finished();
        }
    }

    public boolean isFinished() {
        return counter == number;
    }
}
