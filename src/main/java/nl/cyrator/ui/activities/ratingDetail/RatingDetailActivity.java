/*
 * Shows a rating detail screen where the user sets a rating, writes a comment and places it.
 * onCreate reads the item id and privacy flag from the intent, builds the screen through
 * AndroidRatingDetailCommandFactory, wires the cancel and place buttons, then loads the item
 * details on a background thread. updateRating keeps the latest rating in a field that the place
 * button reads at click time. The place button hands the rating, comment and a fresh result
 * listener to the receiver, which must be set through setReceiver first.
 */
package nl.cyrator.ui.activities.ratingDetail;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import nl.cyrator.logic.InvitadoApplication;
import nl.cyrator.logic.pages.blocks.ratingSummary.handler.RatingDetailCompletionHandler;
import nl.cyrator.logic.screens.ratingDetail.RatingDetailScreen;
import nl.cyrator.logic.screens.ratingDetail.interfaces.RatingDetailCustomization;
import nl.cyrator.logic.screens.ratingDetail.place.OnRatingResultListener;
import nl.cyrator.logic.screens.ratingDetail.receivers.RatingResultReceiver;
import nl.cyrator.ui.R;
import nl.cyrator.ui.activities.ratingDetail.listener.RatingResultListener;
import nl.cyrator.ui.blocks.AndroidThreadHandler;

public class RatingDetailActivity extends FragmentActivity implements
		RatingDetailCustomization {

	private RatingDetailCompletionHandler handler;
	private RatingResultListener resultListener;
	private int itemId;
	private RatingDetailScreen screen;
	private boolean isPrivate;
	private Float rating = 0f;
	private RatingResultReceiver receiver;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_rating_detail);
		// The intent must carry extras, or getExtras() is null and this throws; absent keys fall
		// back to false and 0.
		this.isPrivate = getIntent().getExtras().getBoolean("isPrivate");
		this.itemId = getIntent().getExtras().getInt("itemId");

		// Passing this activity lets the screen's commands call back into the customization
		// methods below.
		screen = InvitadoApplication.getInstance().createRatingDetailScreen(
				new AndroidRatingDetailCommandFactory(this));
		screen.onCreate(new AndroidThreadHandler(this), this);

		findViewById(R.id.cancel_rating).setOnClickListener(
				new View.OnClickListener() {
					public void onClick(View v) {
						RatingDetailActivity.this.finish();
					}
				});

		findViewById(R.id.placebutton).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Reads the field at click time, so this is the value from the last
						// updateRating call, or 0 if it was never called.
						Float rating = RatingDetailActivity.this.rating;
						RatingDetailActivity.this.receiver.place(
								new AndroidThreadHandler(
										RatingDetailActivity.this), rating,
								((EditText) findViewById(R.id.comment))
										.getText().toString(),
								RatingDetailActivity.this.getResultListener());
					}
				});

		// load runs in doInBackground, off the main thread, with a handler bound to this activity
		// passed along.
		new LoaderTask().execute();
	}

	/**
	 * AsyncTask to fetch the ratingDetail information.
	 * 
	 */
	private class LoaderTask extends AsyncTask<Void, Void, Void> {

		@Override
		protected Void doInBackground(Void... params) {
			screen.load(new AndroidThreadHandler(RatingDetailActivity.this),
					itemId, isPrivate);
			return null;
		}
	}

	/**
	 * rating is a fraction of the full scale: the bar width is scaled by it and the label
	 * multiplies it by 5; with rating 0.7 and a 200 px star image, the background gets 140 px and
	 * the label reads "3.5 / 5.0".
	 */
	public void updateRating(Float rating) {
		this.rating = rating;
		ImageView imgBackground = (ImageView) findViewById(R.id.background);
		ImageView imgForeground = (ImageView) findViewById(R.id.starsImage);

		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
				imgForeground.getLayoutParams());

		// getWidth() is 0 until the view has been laid out, so an earlier call sets a zero width.
		float width = (float) imgForeground.getWidth();
		float result = width * rating;

		// The params copy the foreground image's layout and only their width changes before they
		// go to the background image.
		params.width = (int) result;
		imgBackground.setLayoutParams(params);

		// String.format uses the default locale, so the decimal separator may be a comma.
		float r = rating * 5;
		((TextView) findViewById(R.id.rating)).setText(String.format("%.1f", r)
				+ " / 5.0");
	}

	@Override
	public void cancelRating(String cancel) {
		((Button) findViewById(R.id.cancel_rating)).setText(cancel);
	}

	@Override
	public void placeRating(String place) {
		((Button) findViewById(R.id.placebutton)).setText(place);
	}

	@Override
	public void pageTitle(String title) {
		((TextView) findViewById(R.id.page_title)).setText(title);
	}

	@Override
	public void messagePlaceHolder(String msg) {
		((EditText) findViewById(R.id.comment)).setHint(msg);
	}

	@Override
	public void succesMessage(String message) {
		((TextView) findViewById(R.id.success_msg)).setText(message);
	}

	@Override
	public void errorMessage(String message) {
		((TextView) findViewById(R.id.error_msg)).setText(message);
	}

	/**
	 * Builds a new listener on each call, replacing the previous one; it drives the loader,
	 * success and error views.
	 */
	@Override
	public OnRatingResultListener getResultListener() {
		resultListener = new RatingResultListener(findViewById(R.id.rating_loader), 
													findViewById(R.id.rating_success), 
													findViewById(R.id.rating_error), 
													this);
		return resultListener;
	}

	/**
	 * Must be called before the place button is clicked, since its handler calls the receiver
	 * directly.
	 */
	public void setReceiver(RatingResultReceiver receiver) {
		this.receiver = receiver;
	}
}
