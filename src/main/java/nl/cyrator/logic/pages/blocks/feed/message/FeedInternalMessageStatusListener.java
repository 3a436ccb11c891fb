/*
 * Passes each placement status straight to the wrapped listener on the calling thread, adding no
 * work and changing no order.
 */
package nl.cyrator.logic.pages.blocks.feed.message;

public class FeedInternalMessageStatusListener implements OnFeedMessageStatusListener {

    /**
     * Must not be null, since every method calls it directly.
     */
    private final OnFeedMessageStatusListener listener;

    public FeedInternalMessageStatusListener(OnFeedMessageStatusListener listener)
    {
        this.listener = listener;
    }

    public void onPlacementSuccessful() {
        this.listener.onPlacementSuccessful();
    }

    public void onPlacementLoading() {
        this.listener.onPlacementLoading();
    }

    public void onPlacementError() {
        this.listener.onPlacementError();
    }
}
