/*
 * Groups the guest provider, content provider and cache configuration into one immutable holder,
 * so they can be passed as a single constructor argument.
 */
package nl.cyrator.logic.pages.blocks.referenced;

import nl.cyrator.logic.cache.CacheConfiguration;
import nl.cyrator.logic.guests.GuestProvider;
import nl.cyrator.logic.pages.content.ContentProvider;

public class ReferencedDependencies {

	public final GuestProvider guestProvider;
	public final ContentProvider contentProvider;
	public final CacheConfiguration cacheConfiguration;

	public ReferencedDependencies(GuestProvider guestProvider,
			ContentProvider contentProvider,
			CacheConfiguration cacheConfiguration) {
		this.guestProvider = guestProvider;
		this.contentProvider = contentProvider;
		this.cacheConfiguration = cacheConfiguration;

	}

}
