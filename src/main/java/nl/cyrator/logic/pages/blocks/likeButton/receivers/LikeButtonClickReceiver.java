/*
 * Handles presses of the like button by flipping the shared like status, showing the matching icon
 * at once and starting a thread that posts the like.
 */
package nl.cyrator.logic.pages.blocks.likeButton.receivers;

import com.google.j2objc.annotations.Weak;

import nl.cyrator.logic.pages.blocks.RuntimeDependencies;
import nl.cyrator.logic.pages.blocks.likeButton.LikeButtonData;
import nl.cyrator.logic.pages.blocks.likeButton.LikeButtonDependencies;
import nl.cyrator.logic.pages.blocks.likeButton.LikeButtonView;
import nl.cyrator.logic.pages.blocks.likeButton.api.UpdateLikeStatusApiCall;

/**
 * Receives the button click.
 */
public class LikeButtonClickReceiver {
    private final LikeButtonDependencies deps;
    private final LikeButtonData data;
    private final RuntimeDependencies runDeps;
    private @Weak final LikeButtonView view;

    public LikeButtonClickReceiver(LikeButtonDependencies deps, LikeButtonData data, RuntimeDependencies runDeps, LikeButtonView view) {
        this.deps = deps;
        this.data = data;
        this.runDeps = runDeps;
        this.view = view;
    }

    /**
     * The toggle must come first, since the icon choice reads the new value: false becomes true
     * and likedIcon is shown. The network call starts last, on its own thread, so the icon does
     * not wait for it.
     */
    public void onClick() {
        // We first toggle the status.
        data.status = !data.status;
        // Then, we load the new image.
        view.showContent(deps.imageProvider.provide(data.status ? data.likedIcon : data.unlikedIcon));
        // Finally, we send the API call.
        new UpdateLikeStatusApiCall(deps, data, runDeps).start();
    }
}
