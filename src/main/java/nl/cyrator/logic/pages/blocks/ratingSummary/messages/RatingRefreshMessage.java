package nl.cyrator.logic.pages.blocks.ratingSummary.messages;

import nl.cyrator.logic.messagebus.Message;

/**
 * Carries new rating data to the rating summary listeners of an item so they can refresh.
 */
public class RatingRefreshMessage implements Message {

    private static final long serialVersionUID = 4742887724010558252L;
	
	/**
	 * Public fields are read directly by RatingListener when a refresh arrives.
	 */
	public final Double avargeRating;
    public final int numRatings;
    public final int itemId;

    public RatingRefreshMessage(int itemId, Double averageRating, int numRatings) {
        this.itemId = itemId;
        this.avargeRating = averageRating;
        this.numRatings = numRatings;
    }

    @Override
    public String getType() {
        // Same "ratings_<itemId>" format as RatingListener.getType(), so the two must change
        // together.
        return "ratings_" + itemId;
    }
}
