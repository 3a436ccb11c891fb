/*
 * Gives access to the menu through a CachedMenuStoreDecorator wrapped around an ApiMenuStore built
 * from the given providers, cache directory and guest provider. Every method delegates straight to
 * that one store, including the edit-profile and logout items and the Prefetchable reset and
 * prefetch hooks. Any caching, reloading or prefetching behavior therefore lives in the store.
 */
package nl.cyrator.logic.menu;

import nl.cyrator.logic.guests.GuestProvider;
import nl.cyrator.logic.images.ImageProvider;
import nl.cyrator.logic.menu.stores.ApiMenuStore;
import nl.cyrator.logic.menu.stores.CachedMenuStoreDecorator;
import nl.cyrator.logic.prefetcher.prefetchable.Prefetchable;
import nl.cyrator.logic.prefetcher.prefetchable.PrefetchableCallback;
import nl.cyrator.logic.theming.ThemingProvider;

public class MenuProvider implements Prefetchable {
	private final CachedMenuStoreDecorator store;

    public MenuProvider(ImageProvider imageProvider, ThemingProvider themingProvider, String cacheDirectory, GuestProvider guestProvider) {
		this.store = new CachedMenuStoreDecorator(new ApiMenuStore(imageProvider, themingProvider, cacheDirectory, guestProvider));
	}
	
	public MenuItemCollection provide() {
		return this.store.retrieve();
	}

	public MenuItemCollection reload() {
		return this.store.reload();
	}

	public AdditionalMenuItem provideEditProfileItem() {
		return this.store.retrieveEditProfile();
	}

	public AdditionalMenuItem provideLogoutItem() {
		return this.store.retrieveLogoutItem();
	}
	
	@Override
	public void reset() {
		this.store.reset();
	}

	@Override
	public void prefetch(PrefetchableCallback callback) {
		this.store.prefetch(callback);
	}
}
