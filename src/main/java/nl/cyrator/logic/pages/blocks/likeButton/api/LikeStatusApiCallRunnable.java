package nl.cyrator.logic.pages.blocks.likeButton.api;

import com.google.j2objc.annotations.Weak;

import nl.cyrator.logic.pages.blocks.likeButton.LikeButtonData;
import nl.cyrator.logic.pages.blocks.likeButton.LikeButtonDependencies;
import nl.cyrator.logic.pages.blocks.likeButton.LikeButtonView;

/**
 * A runnable that is posted to the thread handler after the like status for the
 * guest has been fetched.
 */
public class LikeStatusApiCallRunnable implements Runnable {
    private final LikeButtonDependencies deps;
    private final LikeButtonData data;
    /**
     * Weak so the pending runnable does not keep the view alive.
     */
    private @Weak final LikeButtonView view;

    /**
     * Initializes a new instance of the {@link LikeStatusApiCallRunnable}.
     */
    public LikeStatusApiCallRunnable(LikeButtonDependencies deps, LikeButtonData data, LikeButtonView view) {
        this.deps = deps;
        this.data = data;
        this.view = view;
    }

    @Override
    public void run() {
        // Chooses the icon from the fetched status, the same way the click receiver does.
        view.showContent(deps.imageProvider.provide(data.status ? data.likedIcon : data.unlikedIcon));
    }
}
