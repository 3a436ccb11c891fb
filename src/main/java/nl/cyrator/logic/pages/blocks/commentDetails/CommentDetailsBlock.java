/*
 * Builds the comment-details view. The view comes from the runtime factory and is filled with the
 * send icon, the nested blocks, theming and localized success and error texts. A
 * CommentPlacementReceiver is then attached so that comments typed in the view are posted for the
 * configured item.
 */
package nl.cyrator.logic.pages.blocks.commentDetails;

import nl.cyrator.logic.pages.blocks.BlockView;
import nl.cyrator.logic.pages.blocks.ContentBlock;
import nl.cyrator.logic.pages.blocks.RuntimeDependencies;
import nl.cyrator.logic.pages.blocks.commentDetails.receivers.CommentPlacementReceiver;
import nl.cyrator.logic.settings.Language;

public class CommentDetailsBlock implements ContentBlock {
	private static final long serialVersionUID = 7035222219644210669L;

	/**
	 * Both fields are transient, so they are not written when the block is serialized.
	 */
	private final transient CommentDetailsDependencies deps;
	private final transient CommentDetailsData data;

	public CommentDetailsBlock(CommentDetailsDependencies deps, CommentDetailsData data) {
		this.deps = deps;
		this.data = data;
	}

	@Override
	public BlockView createContent(RuntimeDependencies dependencies) {
		CommentDetailsView view = (CommentDetailsView) dependencies.factory
				.createCommentDetailsFactory(dependencies.context).createView();

		view.showSendIcon(deps.imageProvider.provide(data.sendIcon));
		view.showBlocks(data.blocks.createContent(dependencies));

		view.applyTheme(new CommentDetailsTheming(deps.themingProvider, data.customClass));

		// The guest is fetched once here, so every comment placed through this view is sent as the
		// guest current when the view was built.
		CommentPlacementReceiver receiver = new CommentPlacementReceiver(dependencies.handler,
				dependencies.messageBus, deps.guestProvider.provide(), data.itemId);
		view.listenForNewComment(receiver);
		view.succesMessage(Language.get("commentdetails_success"));
		view.errorMessage(Language.get("commentdetails_error"));

		return view;
	}

	@Override
	public String getAlias() {
		return null;
	}

	@Override
	public String getType() {
		return "commentDetails";
	}
}
