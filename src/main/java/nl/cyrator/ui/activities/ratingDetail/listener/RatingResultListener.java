/*
 * Drives the feedback views while a rating is placed. Loading toggles the loader, and an error
 * shows the error view for 1.5 s. On success it shows the success view, then after 1.5 s returns a
 * RatingRefreshMessage under result code 2 and closes the activity.
 */
package nl.cyrator.ui.activities.ratingDetail.listener;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.view.View;

import java.io.Serializable;

import nl.cyrator.logic.pages.blocks.ratingSummary.messages.RatingRefreshMessage;
import nl.cyrator.logic.screens.ratingDetail.place.OnRatingResultListener;

public class RatingResultListener implements OnRatingResultListener, Serializable {
	private final View loader;
	private final View success;
	private final View error;
	private final Activity activity;
	
	public RatingResultListener(View loader, View success, View error, Activity activity){
		this.loader = loader;
		this.success = success;
		this.error = error;
		this.activity = activity;
	}
	
	@Override
	public void onPlacementSuccessful(final int itemId, final Double avargeRating, final int numRatings) {
		success.setVisibility(View.VISIBLE);
		
		// A Handler built without a looper argument posts to the calling thread's looper, so these
		// callbacks must arrive on a thread that has one, such as the UI thread.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				Intent i = new Intent();
				
				i.putExtra("message", new RatingRefreshMessage(itemId, avargeRating, numRatings));
				
				activity.setResult(2, i);
				activity.finish();
			}
		}, 1500);//show the message for 1.5 seconds
	}

	@Override
	public void onPlacementError() {
		error.setVisibility(View.VISIBLE);
		loader.setVisibility(View.GONE);
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				// Only the error view is hidden again; unlike closeScreenWithError, the activity
				// stays open.
				error.setVisibility(View.GONE);
			}
		}, 1500);//show the message for 1.5 seconds
	}

	@Override
	public void onPlacementLoading() {
		loader.setVisibility(View.VISIBLE);
	}

	@Override
	public void onFinishLoading() {
		loader.setVisibility(View.GONE);
	}

	@Override
	public void closeScreenWithError() {
		error.setVisibility(View.VISIBLE);
		// setResult is not called on this path, so unless a result was set earlier the caller
		// receives RESULT_CANCELED.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				activity.finish();
			}
		}, 1500);//show the message for 1.5 seconds
	}
}
