/*
 * Moves each placement status off the request thread by posting it to the ThreadHandler, which
 * then calls the wrapped listener.
 */
package nl.cyrator.logic.pages.blocks.feed.message;

import nl.cyrator.logic.pages.blocks.ThreadHandler;

public class FeedMessageApiCallback implements OnFeedMessageStatusListener {

    private final ThreadHandler handler;
    private final OnFeedMessageStatusListener listener;

    public FeedMessageApiCallback(ThreadHandler handler, OnFeedMessageStatusListener listener)
    {
        this.handler = handler;
        this.listener = listener;
    }

    /**
     * Each status is posted separately, so the listener receives them in the order the handler
     * runs its tasks.
     */
    public void onPlacementLoading() {
        this.handler.run(new Runnable() {
            public void run() {
                listener.onPlacementLoading();
            }
        });
    }

    public void onPlacementSuccessful() {
        this.handler.run(new Runnable() {
            public void run() {
                listener.onPlacementSuccessful();
            }
        });
    }

    public void onPlacementError() {
        this.handler.run(new Runnable() {
            public void run() {
                listener.onPlacementError();
            }
        });
    }
}
