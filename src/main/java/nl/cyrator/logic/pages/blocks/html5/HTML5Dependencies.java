/*
 * Bundles the services an HTML5 block is built with. The factory uses guestProvider to put the
 * guest id into URLs, and the block hands themingProvider to HTML5Theming.
 */
package nl.cyrator.logic.pages.blocks.html5;

import nl.cyrator.logic.cache.CacheConfiguration;
import nl.cyrator.logic.guests.GuestProvider;
import nl.cyrator.logic.pages.content.ContentProvider;
import nl.cyrator.logic.theming.ThemingProvider;

public class HTML5Dependencies {
	public final GuestProvider guestProvider;
	public final ContentProvider contentProvider;
	public final CacheConfiguration cacheConfiguration;
	public final ThemingProvider themingProvider;

	public HTML5Dependencies(final GuestProvider guestProvider,
			final ContentProvider contentProvider,
			final CacheConfiguration cacheConfiguration, final ThemingProvider themingProvider) {
		this.guestProvider = guestProvider;
		this.contentProvider = contentProvider;
		this.cacheConfiguration = cacheConfiguration;
		this.themingProvider = themingProvider;
	}

}
