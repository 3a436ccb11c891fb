/*
 * Groups the services a feed needs into one holder whose fields never change. FeedBlockFactory
 * passes it into each FeedBlock, which passes it on to its refresh and append receivers.
 */
package nl.cyrator.logic.pages.blocks.feed;

import nl.cyrator.logic.cache.CacheConfiguration;
import nl.cyrator.logic.guests.GuestProvider;
import nl.cyrator.logic.images.ImageProvider;
import nl.cyrator.logic.notifications.local.LocalNotificationProvider;
import nl.cyrator.logic.pages.blocks.BlockFactoryFactory;
import nl.cyrator.logic.pages.blocks.BlockReferenceStore;
import nl.cyrator.logic.theming.ThemingProvider;

public class FeedDependencies {
	/**
	 * Consulted when the block is built, for default sender details, and again in createContent
	 * and provideMessageReceiver.
	 */
	public final GuestProvider				guestProvider;
	public final ThemingProvider			themingProvider;
	/**
	 * FeedBlockFactory uses this to pick a factory for each static item by its JSON "type".
	 */
	public final BlockFactoryFactory		blockFactoryFactory;
	public final CacheConfiguration			cacheConfiguration;
	/**
	 * This and referenceStore are handed to every static FeedItem. The item then passes them into
	 * the RuntimeDependencies used to build its block views.
	 */
	public final LocalNotificationProvider	localNotificationProvider;
	public final ImageProvider				imageProvider;
	public final BlockReferenceStore		referenceStore;

	public FeedDependencies(
			GuestProvider guestProvider,
			ThemingProvider themingProvider,
			BlockFactoryFactory blockFactoryFactory,
			CacheConfiguration cacheConfiguration,
			LocalNotificationProvider localNotificationProvider,
			ImageProvider imageProvider,
			BlockReferenceStore referenceStore) {
		this.guestProvider = guestProvider;
		this.themingProvider = themingProvider;
		this.blockFactoryFactory = blockFactoryFactory;
		this.cacheConfiguration = cacheConfiguration;
		this.localNotificationProvider = localNotificationProvider;
		this.imageProvider = imageProvider;
		this.referenceStore = referenceStore;
	}
}
