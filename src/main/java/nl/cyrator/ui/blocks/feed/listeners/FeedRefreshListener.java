/*
 * Forwards each pull-to-refresh gesture from the SwipeRefreshLayout to the FeedRefreshReceiver;
 * the spinner keeps showing until AndroidFeedView.stopRefreshing clears it.
 */
package nl.cyrator.ui.blocks.feed.listeners;

import android.support.v4.widget.SwipeRefreshLayout;

import nl.cyrator.logic.pages.blocks.feed.refresh.FeedRefreshReceiver;

/**
 * Listener for the refresh-swipe intent
 */
public class FeedRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    private final FeedRefreshReceiver receiver;

    public FeedRefreshListener(final FeedRefreshReceiver refreshReceiver) {
        this.receiver = refreshReceiver;
    }

    /**
     * @see SwipeRefreshLayout.OnRefreshListener#onRefresh()
     */
    @Override
    public void onRefresh() {
        this.receiver.refresh();
    }
}
