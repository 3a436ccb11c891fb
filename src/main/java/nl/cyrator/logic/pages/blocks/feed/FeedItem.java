/*
 * One entry in a feed: it wraps a collection of content blocks and builds their views on demand.
 * createContent combines the caller's thread handler, view factory, context and message bus with
 * the item's own notification provider and reference store into RuntimeDependencies. It keeps the
 * resulting views until destroyContent clears them.
 */
package nl.cyrator.logic.pages.blocks.feed;

import java.io.Serializable;

import nl.cyrator.logic.messagebus.MessageBus;
import nl.cyrator.logic.notifications.local.LocalNotificationProvider;
import nl.cyrator.logic.pages.blocks.BlockCollection;
import nl.cyrator.logic.pages.blocks.BlockReferenceStore;
import nl.cyrator.logic.pages.blocks.BlockViewCollection;
import nl.cyrator.logic.pages.blocks.RuntimeDependencies;
import nl.cyrator.logic.pages.blocks.ThreadHandler;
import nl.cyrator.logic.pages.blocks.ViewFactoryFactory;
import nl.cyrator.logic.pages.contexts.BaseContext;

public class FeedItem implements Serializable {
	private static final long							serialVersionUID	= 4397158859548012179L;

	/**
	 * Null until the first createContent call, and null again after destroyContent.
	 */
	private BlockViewCollection							cachedViews;

	/**
	 * -1 for the static items that FeedBlockFactory creates.
	 */
	private final int									id;
	private final BlockCollection						blocks;
	private final LocalNotificationProvider				localNotificationProvider;
	private final BlockReferenceStore					referenceStore;

	public FeedItem(int id, BlockCollection blocks, LocalNotificationProvider localNotificationProvider, BlockReferenceStore referenceStore) {
		this.id = id;
		this.blocks = blocks;
		this.localNotificationProvider = localNotificationProvider;
		this.referenceStore = referenceStore;
	}

	public int getId() {
		return id;
	}

	public BlockViewCollection createContent(ThreadHandler handler, ViewFactoryFactory factory, BaseContext context, MessageBus messageBus) {
		// Views are reused unless none exist or the id is -1. An item with id 7 builds once and
		// then returns the same collection, while an item with id -1 builds fresh views on every
		// call.
		if (cachedViews == null || id == -1) {
			cachedViews = blocks.createContent(new RuntimeDependencies(
					handler,
					factory,
					context,
					messageBus,
					localNotificationProvider,
					referenceStore));
		}

		return cachedViews;
	}

	public void destroyContent() {
		cachedViews = null;
	}
}
