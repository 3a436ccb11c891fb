/*
 * Builds a block that shows an icon and a comment statistics text for one commentable item, and
 * opens a comment details page when clicked. createContent themes a new view, attaches a click
 * receiver that holds a child page built up front, registers a message bus listener that fetches
 * the statistics again, and starts a first fetch on a background thread. The listener and the
 * fetch both update the same view through dependencies.handler. The child page holds one delayed
 * block that loads the item's comments in "details" format.
 */
package nl.cyrator.logic.pages.blocks.commentStatistics;

import nl.cyrator.logic.api.ApiParameters;
import nl.cyrator.logic.pages.ChildPage;
import nl.cyrator.logic.pages.Page;
import nl.cyrator.logic.pages.RegularPage;
import nl.cyrator.logic.pages.blocks.BlockCollection;
import nl.cyrator.logic.pages.blocks.BlockView;
import nl.cyrator.logic.pages.blocks.ContentBlock;
import nl.cyrator.logic.pages.blocks.RuntimeDependencies;
import nl.cyrator.logic.pages.blocks.commentStatistics.api.CommentStatisticsApiCall;
import nl.cyrator.logic.pages.blocks.commentStatistics.messages.CommentListener;
import nl.cyrator.logic.pages.blocks.commentStatistics.receivers.CommentStatisticsClickReceiver;
import nl.cyrator.logic.pages.blocks.delayed.DelayedBlock;
import nl.cyrator.logic.pages.blocks.delayed.DelayedData;
import nl.cyrator.logic.pages.blocks.delayed.DelayedDependencies;
import nl.cyrator.logic.pages.contexts.RegularContext;

public class CommentStatisticsBlock implements ContentBlock {
	private static final long serialVersionUID = -4649824661014052961L;

	/**
	 * Both fields are transient, so Java serialization skips them and a deserialized block has
	 * them null until it is built again.
	 */
	private final transient CommentStatisticsDependencies deps;
	private final transient CommentStatisticsData data;
	
	public CommentStatisticsBlock(CommentStatisticsDependencies deps, CommentStatisticsData data) {
		this.deps = deps;
		this.data = data;
	}

	@Override
	public BlockView createContent(RuntimeDependencies dependencies) {
		// The cast works only if the factory's view also implements CommentStatisticsView.
		CommentStatisticsView view = (CommentStatisticsView) dependencies.factory.createCommentStatisticsFactory().createView();

		view.applyTheme(new CommentStatisticsTheming(deps.themingProvider, data.customClass));
		view.showIcon(deps.imageProvider.provide(data.icon));
		// The child page is built here, each time content is created, not when the click happens.
		view.listenForClick(new CommentStatisticsClickReceiver(createChildPage(dependencies), view));
		
		// The listener starts a new fetch whenever a message for this item arrives, and the call
		// below supplies the first text. Without the listener the statistics would be fetched only
		// once, when the content is created.
		dependencies.messageBus.registerListener(
				new CommentListener(data.itemId, dependencies.handler, view, deps.cacheConfiguration));
		new CommentStatisticsApiCall(data.itemId, dependencies.handler, view, deps.cacheConfiguration).start();
		
		return view;
	}

	/**
	 * For itemId 42 this builds the page id "comment_details_42" and a delayed block that loads
	 * "commentables/42/comments" with format=details. Its expected type "commentDetails" decides
	 * how the delayed block is positioned.
	 */
	private Page createChildPage(RuntimeDependencies dependencies) {
		ApiParameters parameters = new ApiParameters();
		parameters.put("format", "details");
		final ContentBlock[] blocks = new ContentBlock[] {new DelayedBlock(
				new DelayedDependencies(deps.guestProvider, deps.contentProvider, deps.cacheConfiguration), 
				new DelayedData(deps.guestProvider, "commentDetails", "commentables/" + data.itemId + "/comments", parameters))};
		
		return new ChildPage(
				new RegularPage("comment_details_" + data.itemId, data.detailsPageTitle, new BlockCollection(blocks)),
				new RegularContext());
	}

	@Override
	public String getAlias() {
		return null;
	}

	@Override
	public String getType() {
		return "commentStatistics";
	}

}
