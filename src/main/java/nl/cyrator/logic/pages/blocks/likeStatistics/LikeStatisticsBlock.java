/*
 * Builds the like-statistics block on screen. createContent gets a view from the runtime factory,
 * themes it and shows the configured icon. When the block is clickable, it attaches a receiver
 * that opens a child page listing the item's likes. It then registers a message-bus listener that
 * refreshes the counts and starts a background API call that fills in the statistics text. The
 * deps and data set in the constructor are shared by every view this block creates.
 */
package nl.cyrator.logic.pages.blocks.likeStatistics;

import nl.cyrator.logic.api.ApiParameters;
import nl.cyrator.logic.pages.ChildPage;
import nl.cyrator.logic.pages.Page;
import nl.cyrator.logic.pages.RegularPage;
import nl.cyrator.logic.pages.blocks.BlockCollection;
import nl.cyrator.logic.pages.blocks.BlockView;
import nl.cyrator.logic.pages.blocks.ContentBlock;
import nl.cyrator.logic.pages.blocks.RuntimeDependencies;
import nl.cyrator.logic.pages.blocks.delayed.DelayedBlock;
import nl.cyrator.logic.pages.blocks.delayed.DelayedData;
import nl.cyrator.logic.pages.blocks.delayed.DelayedDependencies;
import nl.cyrator.logic.pages.blocks.likeStatistics.api.LikeStatisticsApiCall;
import nl.cyrator.logic.pages.blocks.likeStatistics.messages.LikeListener;
import nl.cyrator.logic.pages.blocks.likeStatistics.receivers.LikeStatisticsClickReceiver;
import nl.cyrator.logic.pages.contexts.RegularContext;

public class LikeStatisticsBlock implements ContentBlock {

	private static final long serialVersionUID = 9028344985394747116L;

	/**
	 * Both fields are transient, so they are not written when the block is serialized and are null
	 * after deserialization.
	 */
	private final transient LikeStatisticsDependencies deps;
	private final transient LikeStatisticsData data;
	
	public LikeStatisticsBlock(LikeStatisticsDependencies deps, LikeStatisticsData data) {
		this.deps = deps;
		this.data = data;
	}
	
	@Override
	public BlockView createContent(final RuntimeDependencies dependencies) {
		// The cast requires the like-statistics factory to return a LikeStatisticsView; any other
		// view type throws ClassCastException here.
		final LikeStatisticsView view = ((LikeStatisticsView)dependencies.factory.createLikeStatisticsFactory().createView());
		
		view.applyTheme(new LikeStatisticsTheming(deps.themingProvider, data.customClass));
		view.showIcon(deps.imageProvider.provide(this.data.icon));
		
		if (data.clickable) {
			view.listenForClick(new LikeStatisticsClickReceiver(
				createChildPage(dependencies),
				view
			));
		}
		
		// The listener is keyed by this view and starts a new API call whenever a message of type
		// likes_<itemId> arrives, so the shown text refreshes after likes change.
		dependencies.messageBus.registerListener(new LikeListener(deps.guestProvider, data.itemId, dependencies.handler, view));
		
		// The first fetch runs on its own thread and sets the text later through the handler, so
		// the view is returned before any statistics appear.
		new LikeStatisticsApiCall(deps.guestProvider, data.itemId, dependencies.handler, view).start();
		
		return view;
	}
	
	/**
	 * Builds a child page whose only block is a delayed searchableList loaded from
	 * likeables/<itemId>/likes with format=list; for itemId 42 the page id is likestatsdetails_42.
	 * It is built once per createContent call, not on each click.
	 */
	private Page createChildPage(final RuntimeDependencies dependencies) {
		ApiParameters parameters = new ApiParameters();
		
		parameters.put("format", "list");
		
		final ContentBlock block = new DelayedBlock(
			new DelayedDependencies(deps.guestProvider, deps.contentProvider, deps.cacheConfiguration),
			new DelayedData(deps.guestProvider, "searchableList", "likeables/" + data.itemId + "/likes", parameters)
		);

		ContentBlock[] blocks = new ContentBlock[] {
			block
		};
		
		Page page = new RegularPage(
			"likestatsdetails_" + data.itemId,
			this.data.detailsPageTitle,
			new BlockCollection(blocks)
		);
		
		return new ChildPage(
			page, new RegularContext()
		);
	}

	@Override
	public String getAlias() {
		// Returns null, so this block has no alias.
		return null;
	}
	
	@Override
	public String getType() {
		return "likeStatistics";
	}
}
