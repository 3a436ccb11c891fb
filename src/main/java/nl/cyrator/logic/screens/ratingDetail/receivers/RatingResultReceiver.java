/*
 * Holds the guest provider, item id and privacy flag for one rateable item and turns each rating
 * submission into a RatingResultApiCall.
 */
package nl.cyrator.logic.screens.ratingDetail.receivers;

import nl.cyrator.logic.guests.GuestProvider;
import nl.cyrator.logic.pages.blocks.ThreadHandler;
import nl.cyrator.logic.screens.ratingDetail.place.OnRatingResultListener;
import nl.cyrator.logic.screens.ratingDetail.place.api.RatingResultApiCall;

public class RatingResultReceiver {
	
	private GuestProvider guestProvider;
	private final int itemId;
	private final boolean isPrivate;

	public RatingResultReceiver(GuestProvider guestProvider, int itemId, boolean isPrivate) {
		this.guestProvider = guestProvider;
		this.itemId = itemId;
		this.isPrivate = isPrivate;
	}

	/**
	 * Returns at once; each call starts a new thread and request, so calling twice posts two
	 * ratings. Results arrive only through listener, via handler.
	 */
	public void place(ThreadHandler handler, Float rating, String comment, OnRatingResultListener listener){
		new RatingResultApiCall(handler, guestProvider, rating, comment, itemId, listener, isPrivate).start();
	}
	
}
