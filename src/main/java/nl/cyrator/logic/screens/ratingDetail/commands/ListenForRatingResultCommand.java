/*
 * Declares one method that hands an implementor the RatingResultReceiver used to start rating
 * submissions.
 */
package nl.cyrator.logic.screens.ratingDetail.commands;

import nl.cyrator.logic.screens.ratingDetail.receivers.RatingResultReceiver;

public interface ListenForRatingResultCommand {
	public void listen(RatingResultReceiver listener);
}
