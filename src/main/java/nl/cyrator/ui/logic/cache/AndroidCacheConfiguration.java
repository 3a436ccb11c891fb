/*
 * Gives the cache layer its directory: the path of the app's private internal files folder, taken
 * from the context.
 */
package nl.cyrator.ui.logic.cache;

import android.content.Context;

import nl.cyrator.logic.cache.CacheConfiguration;

public class AndroidCacheConfiguration implements CacheConfiguration {
	private final Context context;

	public AndroidCacheConfiguration(Context context) {
		this.context = context;
	}

	@Override
	public String directory() {
		return context.getFilesDir().toString();
	}
}
