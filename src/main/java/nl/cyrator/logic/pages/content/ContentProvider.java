/*
 * Starts one ContentApiCall thread per provide request, handing it the block factory and the cache
 * directory taken from the given CacheConfiguration.
 */
package nl.cyrator.logic.pages.content;

import nl.cyrator.logic.api.ApiParameters;
import nl.cyrator.logic.cache.CacheConfiguration;
import nl.cyrator.logic.pages.blocks.BlockFactoryFactory;

public class ContentProvider {
    private final BlockFactoryFactory factory;

    public ContentProvider(final BlockFactoryFactory factory) {
        this.factory = factory;
    }

    public void provide(final String url, final ApiParameters getParameters, final ContentCallback callback, final CacheConfiguration cacheConfiguration) {
        // Kicks off download and executes callback when download has finished
        final String cacheDirectory = cacheConfiguration.directory();
        final ContentApiCall call = new ContentApiCall(this.factory, url, getParameters, callback, cacheDirectory);
        // start() returns at once, so provide never waits for the download; results arrive only
        // through the callback, on the new thread.
        call.start();
    }
}
