/*
 * Renders a comment button. The view gets theming for the custom class, the localized button text,
 * an icon from the image provider, and a click receiver. The receiver holds a child page built in
 * advance, whose single DelayedBlock is set up with the comments path for data.itemId and a
 * format=details parameter. The dependencies for that delayed block come straight from this
 * block's dependencies.
 */
package nl.cyrator.logic.pages.blocks.commentButton;

import nl.cyrator.logic.api.ApiParameters;
import nl.cyrator.logic.pages.ChildPage;
import nl.cyrator.logic.pages.Page;
import nl.cyrator.logic.pages.RegularPage;
import nl.cyrator.logic.pages.blocks.BlockCollection;
import nl.cyrator.logic.pages.blocks.BlockView;
import nl.cyrator.logic.pages.blocks.ContentBlock;
import nl.cyrator.logic.pages.blocks.RuntimeDependencies;
import nl.cyrator.logic.pages.blocks.commentButton.receivers.CommentButtonClickReceiver;
import nl.cyrator.logic.pages.blocks.delayed.DelayedBlock;
import nl.cyrator.logic.pages.blocks.delayed.DelayedData;
import nl.cyrator.logic.pages.blocks.delayed.DelayedDependencies;
import nl.cyrator.logic.pages.contexts.RegularContext;

public class CommentButtonBlock implements ContentBlock {

    private static final long serialVersionUID = 5195024847591476056L;
    /**
     * Both fields are transient, so Java serialization of this block writes none of its own state.
     */
    private final transient CommentButtonDependencies deps;
    private final transient CommentButtonData data;


    public CommentButtonBlock(CommentButtonDependencies dependencies, CommentButtonData data) {
        deps = dependencies;
        this.data = data;
    }


    @Override
    public BlockView createContent(RuntimeDependencies dependencies) {
        // The factory's view is cast to CommentButtonView, so the comment button factory must
        // return an implementation of that interface.
        CommentButtonView view = (CommentButtonView)dependencies.factory.createCommentButtonFactory()
                .createView();
        view.applyTheme(new CommentButtonTheming(deps.themingProvider, data.customClass));
        view.applyCustomization(new CommentButtonCustomization());
        view.showIcon(deps.imageProvider.provide(data.icon));
        // The child page is built on each createContent call, before any click happens.
        view.listenForClick(new CommentButtonClickReceiver(createChildPage(dependencies), view));
        return view;
    }


    private Page createChildPage(RuntimeDependencies dependencies) {
        ApiParameters parameters = new ApiParameters();
        // These parameters go to DelayedData together with the path; for itemId 42 the path is
        // commentables/42/comments.
        parameters.put("format", "details");
        ContentBlock[] blocks = new ContentBlock[]{
                new DelayedBlock(
                        new DelayedDependencies(deps.guestProvider, deps.contentProvider, deps.cacheConfiguration),
                        new DelayedData(deps.guestProvider, "commentDetails", "commentables/" + data.itemId + "/comments", parameters)
                )
        };
        // The page key includes the item id, for example comment_details_42, and the page uses a
        // fresh RegularContext instead of the caller's context.
        return new ChildPage(
                new RegularPage("comment_details_" + data.itemId, data.detailsPageTitle, new BlockCollection(blocks)),
                new RegularContext()
        );
    }


    @Override
    public String getAlias() {
        // Returns null: these blocks carry no alias, and their factory puts nothing in a reference
        // store.
        return null;
    }

    @Override
    public String getType() {
        return "commentButton";
    }
}
