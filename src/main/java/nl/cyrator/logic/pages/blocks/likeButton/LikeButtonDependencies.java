package nl.cyrator.logic.pages.blocks.likeButton;

import nl.cyrator.logic.guests.GuestProvider;
import nl.cyrator.logic.images.ImageProvider;
import nl.cyrator.logic.theming.ThemingProvider;

/**
 * Contains the dependencies for the like button.
 */
public class LikeButtonDependencies {
    /**
     * The guestprovider.
     */
    public final GuestProvider guestProvider;

    /**
     * The provider that provides instances of Image.
     */
    public final ImageProvider imageProvider;

    /**
     * The provider that is used to provide instances of Theming.
     */
    public final ThemingProvider themingProvider;

    /**
     * Initializes a new instance of LikeButtonDependencies.
     * @param guestProvider the guestprovider.
     * @param imageProvider the imageprovider.
     * @param themingProvider the themingprovider.
     */
    public LikeButtonDependencies(GuestProvider guestProvider, ImageProvider imageProvider, ThemingProvider themingProvider) {
        // The guest provider supplies the guest ID sent with every like request.
        this.guestProvider = guestProvider;
        // Icons are resolved through this provider by the name stored in the block data.
        this.imageProvider = imageProvider;
        // Theming is read through the provider on each call rather than cached here.
        this.themingProvider = themingProvider;
    }
}
