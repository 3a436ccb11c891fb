/*
 * Bundles the services a like-statistics block needs. Images and theming go to its view, while the
 * guest provider goes to the API call and listener. The content provider and cache configuration
 * go to the delayed block on the details page.
 */
package nl.cyrator.logic.pages.blocks.likeStatistics;

import nl.cyrator.logic.cache.CacheConfiguration;
import nl.cyrator.logic.guests.GuestProvider;
import nl.cyrator.logic.images.ImageProvider;
import nl.cyrator.logic.pages.content.ContentProvider;
import nl.cyrator.logic.theming.ThemingProvider;

public class LikeStatisticsDependencies {

	public final ImageProvider imageProvider;
	public final ContentProvider contentProvider;
	public final GuestProvider guestProvider;
	public final ThemingProvider themingProvider;
	/**
	 * Unlike the other fields this one is not final, so it can be replaced after construction;
	 * createChildPage reads it each time it builds a details page.
	 */
	public CacheConfiguration cacheConfiguration;
	
	public LikeStatisticsDependencies(ImageProvider imageProvider, ContentProvider contentProvider, GuestProvider guestProvider, ThemingProvider themingProvider, CacheConfiguration cacheConfiguration) {
		this.imageProvider = imageProvider;
		this.contentProvider = contentProvider;
		this.guestProvider = guestProvider;
		this.themingProvider = themingProvider;
		this.cacheConfiguration = cacheConfiguration;
	}
}
