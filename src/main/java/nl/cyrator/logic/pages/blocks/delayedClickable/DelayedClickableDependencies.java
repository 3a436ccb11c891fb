/*
 * Bundles the services a delayed clickable block needs: guestProvider, contentProvider and
 * cacheConfiguration go to the delayed block on the child page, while blockFactoryFactory is used
 * only by the factory to parse nested blocks.
 */
package nl.cyrator.logic.pages.blocks.delayedClickable;

import nl.cyrator.logic.cache.CacheConfiguration;
import nl.cyrator.logic.guests.GuestProvider;
import nl.cyrator.logic.pages.blocks.BlockFactoryFactory;
import nl.cyrator.logic.pages.content.ContentProvider;

public class DelayedClickableDependencies {

    public final GuestProvider guestProvider;
    public final BlockFactoryFactory blockFactoryFactory;
    public final ContentProvider contentProvider;
    /**
     * The only non-final field; createChildPage reads it on every createContent call, so
     * reassigning it affects pages built after the change.
     */
    public CacheConfiguration cacheConfiguration;

    public DelayedClickableDependencies(GuestProvider guestProvider, BlockFactoryFactory blockFactoryFactory,
            ContentProvider contentProvider, CacheConfiguration cacheConfiguration) {
        this.guestProvider = guestProvider;
        this.blockFactoryFactory = blockFactoryFactory;
        this.contentProvider = contentProvider;
        this.cacheConfiguration = cacheConfiguration;
    }
}
