/*
 * Builds a like button block: createContent takes a view from the runtime factory, applies theming
 * and text, shows the unliked icon, attaches a click receiver and starts a background fetch of the
 * guest's like status. The receiver and the fetch thread share this block's LikeButtonData and the
 * view, so a status written by one is read by the other.
 */
package nl.cyrator.logic.pages.blocks.likeButton;

import nl.cyrator.logic.pages.blocks.BlockView;
import nl.cyrator.logic.pages.blocks.ContentBlock;
import nl.cyrator.logic.pages.blocks.RuntimeDependencies;
import nl.cyrator.logic.pages.blocks.likeButton.api.LikeStatusApiCall;
import nl.cyrator.logic.pages.blocks.likeButton.receivers.LikeButtonClickReceiver;

/**
 * Class that handles the like button block creation.
 */
public class LikeButtonBlock implements ContentBlock {
    private static final long serialVersionUID = 6631337903793580603L;

    /**
     * Both fields are transient, so serialization skips them and a deserialized block holds them
     * as null.
     */
    private final transient LikeButtonDependencies deps;
    private final transient LikeButtonData data;

    /**
     * Initializes a new instance of {@link LikeButtonBlock}.
     * @param deps the {@link LikeButtonDependencies}.
     * @param data an instance of {@link LikeButtonData}, containing the block data.
     */
    public LikeButtonBlock(LikeButtonDependencies deps, LikeButtonData data) {
        this.deps = deps;
        this.data = data;
    }

    @Override
    public BlockView createContent(RuntimeDependencies runDeps) {
        LikeButtonView view = (LikeButtonView) runDeps.factory.createLikeButtonFactory().createView();

        view.applyTheme(new LikeButtonTheming(deps.themingProvider, data.customClass));

        view.applyCustomization(new LikeButtonCustomization());

        // The unliked icon is shown first whatever data.status holds; the fetch started below
        // replaces it once the guest's status arrives.
        view.showContent(deps.imageProvider.provide(data.unlikedIcon));

        view.listenForClick(new LikeButtonClickReceiver(deps, data, runDeps, view));

        new LikeStatusApiCall(deps, data, runDeps.handler, view).start();

        return view;
    }

    @Override
    public String getAlias() {
        return null;
    }

    @Override
    public String getType() {
        return "likeButton";
    }
}
