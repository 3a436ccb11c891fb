/*
 * Connects the side panel's swipe-to-refresh gesture to the menu refresh logic. Each pull asks the
 * MenuRefreshReceiver to refresh and passes it the callback fixed at construction.
 */
package nl.cyrator.ui.activities.main.listeners;

import android.support.v4.widget.SwipeRefreshLayout;

import nl.cyrator.logic.screens.main.receivers.MenuRefreshReceiver;
import nl.cyrator.logic.screens.main.receivers.MenuRefreshReceiverCallback;

/**
 * Listener for the refresh-swipe intent on the side panel menu
 */
public class SidePanelRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    private final MenuRefreshReceiver receiver;
    private final MenuRefreshReceiverCallback callback;

    public SidePanelRefreshListener(final MenuRefreshReceiver refreshReceiver,
            final MenuRefreshReceiverCallback callback) {
        // Both are set once, and the same callback is reused for every pull, so it must cope with
        // repeated refreshes.
        this.receiver = refreshReceiver;
        this.callback = callback;
    }

    /**
     * @see SwipeRefreshLayout.OnRefreshListener#onRefresh()
     */
    @Override
    public void onRefresh() {
        // Runs when the user pulls the menu down; the callback stops the spinner and rebuilds the menu.
        this.receiver.refresh(this.callback);
    }
}
