/*
 * Builds the on-screen feed for one feed block. createContent asks the runtime factory for a
 * FeedView, themes and customizes it, and shows the static items. It then wires refresh, append
 * and new-message handling and triggers the first refresh. The runtime dependencies given to
 * createContent are kept in a field, so provideMessageReceiver works only after createContent has
 * run. One FeedRefreshReceiver is shared by the view's refresh hook and by the message-bus
 * listener for this feed id.
 */
package nl.cyrator.logic.pages.blocks.feed;

import nl.cyrator.logic.pages.blocks.BlockView;
import nl.cyrator.logic.pages.blocks.ContentBlock;
import nl.cyrator.logic.pages.blocks.RuntimeDependencies;
import nl.cyrator.logic.pages.blocks.feed.append.FeedAppendReceiver;
import nl.cyrator.logic.pages.blocks.feed.customization.FeedCustomization;
import nl.cyrator.logic.pages.blocks.feed.message.FeedInternalMessageStatusListener;
import nl.cyrator.logic.pages.blocks.feed.message.FeedMessageReceiver;
import nl.cyrator.logic.pages.blocks.feed.message.OnFeedMessageStatusListener;
import nl.cyrator.logic.pages.blocks.feed.messages.FeedNewMessageListener;
import nl.cyrator.logic.pages.blocks.feed.refresh.FeedRefreshReceiver;

public class FeedBlock implements ContentBlock {
	private static final long						serialVersionUID	= -7038995420049493663L;

	/**
	 * Null until createContent stores it, and transient, so it is not serialized with the block.
	 */
	private transient RuntimeDependencies			runDeps;

	private final transient FeedDependencies		deps;
	private final transient FeedData				data;

	public FeedBlock(FeedDependencies deps, FeedData data) {
		this.deps = deps;
		this.data = data;
	}

	/**
	 * Needs createContent to have run first, because runDeps supplies the message bus and handler.
	 * The status listener passed in is wrapped in a FeedInternalMessageStatusListener before use.
	 */
	public FeedMessageReceiver provideMessageReceiver(OnFeedMessageStatusListener receiver) {
		return new FeedMessageReceiver(
				runDeps.messageBus,
				runDeps.handler,
				deps.guestProvider,
				data.feedId,
				data.url,
				new FeedInternalMessageStatusListener(receiver));
	}

	@Override
	public BlockView createContent(RuntimeDependencies runDeps) {
		this.runDeps = runDeps;

		final FeedView feedView = (FeedView) runDeps.factory
				.createFeedFactory(runDeps.context, runDeps.messageBus)
				.createView();
		feedView.applyTheme(new FeedTheming(deps.themingProvider, data.customClass));
		feedView.applyCustomization(new FeedCustomization(data.newFeedMessageText));
		feedView.resetStatics();

		for (final FeedItem view : data.statics) {
			feedView.showStatic(view);
		}

		final FeedRefreshReceiver refreshReceiver = new FeedRefreshReceiver(deps, data, runDeps, feedView);
		feedView.listenForRefresh(refreshReceiver);
		feedView.listenForAppend(new FeedAppendReceiver(deps, data, runDeps, feedView));

		// When new messages are disabled, no guest or sender image is looked up here.
		if (data.disableNewMessage) {
			feedView.disableNewMessage();
		}
		else {
			feedView.listenForNewMessage(
					this,
					deps.guestProvider.provide(),
					data.nameForMessage,
					data.companyForMessage,
					deps.imageProvider.provide(data.imageForMessage));
		}

		runDeps.messageBus.registerListener(new FeedNewMessageListener(data.feedId, refreshReceiver));
		// Runs last, after every listener is registered, so the first load reaches a fully wired
		// view.
		refreshReceiver.refresh();

		return feedView;
	}

	@Override
	public String getAlias() {
		// Always null, so the block has no alias.
		return null;
	}

	@Override
	public String getType() {
		return "feed";
	}
}
