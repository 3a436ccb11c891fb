/*
 * Services a comment button needs. The guest, content and cache settings go into the DelayedBlock
 * of the comments page. The image provider resolves the icon, and the theming provider feeds
 * CommentButtonTheming.
 */
package nl.cyrator.logic.pages.blocks.commentButton;

import nl.cyrator.logic.cache.CacheConfiguration;
import nl.cyrator.logic.guests.GuestProvider;
import nl.cyrator.logic.images.ImageProvider;
import nl.cyrator.logic.pages.content.ContentProvider;
import nl.cyrator.logic.theming.ThemingProvider;

public class CommentButtonDependencies {
    public final GuestProvider guestProvider;
    public final ContentProvider contentProvider;
    public final ImageProvider imageProvider;
    public final ThemingProvider themingProvider;
    /**
     * Unlike the other fields, this one is not final, so it can be reassigned after construction.
     */
    public CacheConfiguration cacheConfiguration;

    public CommentButtonDependencies(GuestProvider guestProvider, ContentProvider contentProvider, ImageProvider imageProvider, ThemingProvider themingProvider, CacheConfiguration cacheConfiguration) {
        this.guestProvider = guestProvider;
        this.contentProvider = contentProvider;
        this.imageProvider = imageProvider;
        this.themingProvider = themingProvider;
        this.cacheConfiguration = cacheConfiguration;
    }
}
