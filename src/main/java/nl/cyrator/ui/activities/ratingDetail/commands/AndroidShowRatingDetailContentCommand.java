/*
 * Shows a rating and lets the user change it by touch. showContent sets the stars bitmap, sizes
 * the background bar and text from the 0–1 rating, fills the comment, and installs a listener that
 * turns a finger position into a new rating for activity.updateRating.
 */
package nl.cyrator.ui.activities.ratingDetail.commands;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import nl.cyrator.logic.images.Image;
import nl.cyrator.logic.screens.ratingDetail.commands.ShowRatingDetailContentCommand;
import nl.cyrator.ui.R;
import nl.cyrator.ui.activities.ratingDetail.RatingDetailActivity;
import nl.cyrator.ui.logic.images.AndroidImage;

public class AndroidShowRatingDetailContentCommand implements ShowRatingDetailContentCommand {

	private final RatingDetailActivity activity;
	
	public AndroidShowRatingDetailContentCommand(RatingDetailActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void showContent(Image starsImage, Float rating, String ute,
			final String comment) {
		
		final ImageView starRating = ((ImageView) activity.findViewById(R.id.starsImage));
		starRating.setImageBitmap(((AndroidImage) starsImage).toBitmap());
		
		ImageView background = ((ImageView) activity.findViewById(R.id.background));
		// With a 200 px wide stars image and a rating of 0.7, the bar is 140 px wide. Before
		// layout, getWidth is 0, so the bar is 0 wide.
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams((int) (starRating.getWidth()*rating), starRating.getHeight());
		background.setLayoutParams(lp);
		
		// 0.7 becomes "3.5 / 5.0"; the format uses the default locale, so some locales show a
		// comma.
		String scaledRating = String.format("%.1f", rating * 5.0F);
		scaledRating += " / 5.0";
		
		((TextView) activity.findViewById(R.id.rating)).setText(scaledRating);
		((EditText) activity.findViewById(R.id.comment)).setText(comment);
		
		starRating.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if(event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_MOVE){
				// With a width of 200, an x of -10 gives 0 and an x of 250 gives 1.
				Float rating = Math.max(0f, Math.min(1f, event.getX()/starRating.getWidth()));
				activity.updateRating(rating);
				}
				return true;
			}
		});
		
		//set default values
		activity.updateRating(rating);
	}

}
