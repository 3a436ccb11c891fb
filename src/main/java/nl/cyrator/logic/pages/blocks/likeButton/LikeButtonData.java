package nl.cyrator.logic.pages.blocks.likeButton;

/**
 * Contains the data for the like button.
 */
public class LikeButtonData {
    /**
     * The like status for the guest.
     */
    public boolean status = false;

    /**
     * The ID of the likeable object.
     */
    public final int itemId;

    /**
     * The icon that is used when the guest likes the item.
     */
    public final String likedIcon;

    /**
     * The icon that is used when the guest does not like the item.
     */
    public final String unlikedIcon;

    /**
     * The custom class for theming the block.
     */
    public final String customClass;

    /**
     * Initializes a new instance of {@link LikeButtonData}.
     * @param itemId the ID of the likeable object.
     * @param likedIcon the image that is used when the guest likes the item.
     * @param unlikedIcon the image that is used when the guest does not like the item.
     * @param customClass the customClass for the block.
     */
    public LikeButtonData(int itemId, String likedIcon, String unlikedIcon, String customClass) {
        // The strings are stored as given; null checks are left to the callers.
        this.itemId = itemId;
        this.likedIcon = likedIcon;
        this.unlikedIcon = unlikedIcon;
        this.customClass = customClass;
    }
}
