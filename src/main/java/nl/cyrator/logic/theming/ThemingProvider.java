/*
 * Builds one theming store, an API-backed store wrapped in a decorator, and hands out the Theming
 * it retrieves. Reset, prefetch and reload all go through that same decorator, so they act on the
 * state it keeps. Single colours are picked straight from the colour picker and bypass the store.
 */
package nl.cyrator.logic.theming;

import java.io.Serializable;

import nl.cyrator.logic.images.ImageProvider;
import nl.cyrator.logic.prefetcher.prefetchable.Prefetchable;
import nl.cyrator.logic.prefetcher.prefetchable.PrefetchableCallback;
import nl.cyrator.logic.theming.stores.ApiThemingStore;
import nl.cyrator.logic.theming.stores.CachedThemingStoreDecorator;

public class ThemingProvider implements Prefetchable, Serializable {
	private static final long serialVersionUID = 8047121765243801790L;
	
	private final CachedThemingStoreDecorator store;
	private final ColorPicker colorpicker;

	public ThemingProvider(ImageProvider imageprovider, ColorPicker colorpicker, FontPicker fontpicker, String cacheDirectory) {
		this.colorpicker = colorpicker;
		// The same colorpicker instance goes to both this field and the API store.
		this.store = new CachedThemingStoreDecorator(new ApiThemingStore(colorpicker, imageprovider, fontpicker, cacheDirectory));
	}

	public Theming provide() {
		return this.store.retrieve();
	}

	public InvitadoColor pick(String identifier) {
		return this.colorpicker.getColor(identifier);
	}

	public void reset() {
		this.store.reset();
	}

	public void prefetch(PrefetchableCallback callback) {
		this.store.prefetch(callback);
	}
	
	public void reload() {
		// Reset must run first, so provide runs after the store's reset; the Theming it returns is
		// discarded.
		this.reset();
		this.provide();
	}
}
