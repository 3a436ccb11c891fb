package nl.cyrator.logic.pages.blocks.likeButton.messages;

import nl.cyrator.logic.messagebus.Message;

/**
 * Sent when the user pressed the like button and the API responds.
 */
public class LikeMessage implements Message {
    private static final long serialVersionUID = -5105659974670703944L;

    private int itemId;

    /**
     * Initializes a new instance of {@link LikeMessage}.
     * @param itemId the ID of the item which has been liked or unliked.
     */
    public LikeMessage(int itemId) {
        this.itemId = itemId;
    }

    @Override
    public String getType() {
        // The type holds the item ID, so listeners only hear about the item they watch; for
        // example, item 7 gives "likes_7".
        return "likes_" + itemId;
    }
}
