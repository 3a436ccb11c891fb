package nl.cyrator.logic.pages.blocks.likeButton.api;

import nl.cyrator.logic.pages.blocks.RuntimeDependencies;
import nl.cyrator.logic.pages.blocks.likeButton.LikeButtonData;
import nl.cyrator.logic.pages.blocks.likeButton.messages.LikeMessage;

/**
 * A runnable that is posted to the handler on a completed like status update request.
 */
public class UpdateLikeStatusApiCallRunnable implements Runnable {
    private final RuntimeDependencies runDeps;
    private final LikeButtonData data;

    /**
     * Initializes a new instance of {@link UpdateLikeStatusApiCallRunnable}.
     */
    public UpdateLikeStatusApiCallRunnable(RuntimeDependencies runDeps, LikeButtonData data) {
        this.runDeps = runDeps;
        this.data = data;
    }

    @Override
    public void run() {
        // Other blocks watching this item hear about the change through the message bus.
        runDeps.messageBus.sendMessage(new LikeMessage(data.itemId));
    }
}
