/*
 * Services a delayed block needs: the guest provider that supplies guestId to DelayedData, and the
 * content provider and cache configuration that createContent uses to load its blocks.
 */
package nl.cyrator.logic.pages.blocks.delayed;

import nl.cyrator.logic.cache.CacheConfiguration;
import nl.cyrator.logic.guests.GuestProvider;
import nl.cyrator.logic.pages.content.ContentProvider;

public class DelayedDependencies {
	public final GuestProvider guestProvider;
	public final ContentProvider contentProvider;
	public final CacheConfiguration cacheConfiguration;

	public DelayedDependencies(GuestProvider guestProvider, ContentProvider contentProvider, 
			CacheConfiguration cacheConfiguration) {
		this.guestProvider = guestProvider;
		this.contentProvider = contentProvider;
		this.cacheConfiguration = cacheConfiguration;
	}
}
