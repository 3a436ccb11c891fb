/*
 * Connects the screen logic's rating result receiver to the Android activity by passing it to the
 * activity's setReceiver on each listen call.
 */
package nl.cyrator.ui.activities.ratingDetail.commands;

import nl.cyrator.logic.screens.ratingDetail.commands.ListenForRatingResultCommand;
import nl.cyrator.logic.screens.ratingDetail.receivers.RatingResultReceiver;
import nl.cyrator.ui.activities.ratingDetail.RatingDetailActivity;

public class AndroidListenForRatingResultCommand implements ListenForRatingResultCommand {

	private final RatingDetailActivity activity;
	
	public AndroidListenForRatingResultCommand(RatingDetailActivity activity){
		this.activity = activity;
	}
	@Override
	public void listen(RatingResultReceiver receiver) {
		activity.setReceiver(receiver);
	}

}
