/*
 * Groups the services a comment statistics block needs. The image and theming providers serve the
 * block's own view. The guest and content providers and the cache configuration are handed on to
 * the delayed block of the details page. The cache configuration also goes to the listener and the
 * API call.
 */
package nl.cyrator.logic.pages.blocks.commentStatistics;

import nl.cyrator.logic.cache.CacheConfiguration;
import nl.cyrator.logic.guests.GuestProvider;
import nl.cyrator.logic.images.ImageProvider;
import nl.cyrator.logic.pages.content.ContentProvider;
import nl.cyrator.logic.theming.ThemingProvider;

public class CommentStatisticsDependencies {
	public final GuestProvider guestProvider;
	public final ContentProvider contentProvider;
	public final ImageProvider imageProvider;
	public final ThemingProvider themingProvider;
	/**
	 * Unlike the other fields, this one is not final and can be reassigned after construction.
	 */
	public CacheConfiguration cacheConfiguration;
	
	public CommentStatisticsDependencies(GuestProvider guestProvider, ContentProvider contentProvider,
			ImageProvider imageProvider, ThemingProvider themingProvider, CacheConfiguration cacheConfiguration) {
		this.guestProvider = guestProvider;
		this.contentProvider = contentProvider;
		this.imageProvider = imageProvider;
		this.themingProvider = themingProvider;
		this.cacheConfiguration = cacheConfiguration;
	}
}
