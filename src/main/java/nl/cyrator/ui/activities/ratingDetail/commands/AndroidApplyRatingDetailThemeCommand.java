/*
 * Paints the rating detail screen from a RatingDetailScreenTheming. apply goes through each screen
 * section, looks up its views by id, casts the theme's abstract colour, font and image values to
 * AndroidColor, AndroidFont and AndroidImage, and copies them onto the views. A theme value of any
 * other implementation throws ClassCastException, so the theming has to be built from the Android
 * types. Every id must already resolve in the activity's content view, because a missing view
 * makes findViewById return null and the next call on it fails.
 */
package nl.cyrator.ui.activities.ratingDetail.commands;

import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import nl.cyrator.logic.screens.ratingDetail.RatingDetailScreenTheming;
import nl.cyrator.logic.screens.ratingDetail.commands.ApplyRatingDetailThemingCommand;
import nl.cyrator.ui.R;
import nl.cyrator.ui.activities.ratingDetail.RatingDetailActivity;
import nl.cyrator.ui.logic.images.AndroidImage;
import nl.cyrator.ui.logic.theming.AndroidColor;
import nl.cyrator.ui.logic.theming.AndroidFont;

public class AndroidApplyRatingDetailThemeCommand implements ApplyRatingDetailThemingCommand {
	
	/**
	 * Activity whose layout holds every view id used below; apply looks the views up again on each
	 * call and does not cache them.
	 */
	private final RatingDetailActivity activity;
	
	public AndroidApplyRatingDetailThemeCommand(RatingDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void apply(RatingDetailScreenTheming theming) {
		//page
		activity.findViewById(R.id.container).setBackgroundColor(((AndroidColor) theming.getPageBackgroundColor()).toAndroidColor());
		
		//top bar
		activity.findViewById(R.id.page_top_bar).setBackgroundColor(((AndroidColor) theming.getButtonsBackgroundColor()).toAndroidColor());
		((TextView) activity.findViewById(R.id.page_title)).setTextColor(((AndroidColor) theming.getTitleTextColor()).toAndroidColor());
		((TextView) activity.findViewById(R.id.page_title)).setTypeface(((AndroidFont) theming.getTitleTextFont()).getFont());
		((TextView) activity.findViewById(R.id.page_title)).setTextSize(((AndroidFont) theming.getTitleTextFont()).getSize());
		
		//cancel button
		((Button) activity.findViewById(R.id.cancel_rating)).setBackgroundColor(((AndroidColor) theming.getButtonsBackgroundColor()).toAndroidColor());
		((Button) activity.findViewById(R.id.cancel_rating)).setTextColor(((AndroidColor) theming.getButtonsTextColor()).toAndroidColor());
		((Button) activity.findViewById(R.id.cancel_rating)).setTypeface(((AndroidFont) theming.getButtonsTextFont()).getFont());
		((Button) activity.findViewById(R.id.cancel_rating)).setTextSize(((AndroidFont) theming.getButtonsTextFont()).getSize());
		
		//spinner
		activity.findViewById(R.id.progressBar).setBackgroundColor(((AndroidColor) theming.getSpinnerShadowColor()).toAndroidColor());
		((ProgressBar) activity.findViewById(R.id.progressBar)).getIndeterminateDrawable().setColorFilter(((AndroidColor) theming.getSpinnerColor()).toAndroidColor(), PorterDuff.Mode.MULTIPLY);
		
		//comment
		((EditText) activity.findViewById(R.id.comment)).setTextColor(((AndroidColor) theming.getCommentColor()).toAndroidColor());
		((EditText) activity.findViewById(R.id.comment)).setTypeface(((AndroidFont) theming.getCommentFont()).getFont());
		((EditText) activity.findViewById(R.id.comment)).setTextSize(((AndroidFont) theming.getCommentFont()).getSize());
		
		// View.setBackground exists only from API 16, hence the guard; older devices keep the
		// comment field's layout background. The cast requires that background to be a
		// GradientDrawable (a shape drawable), or it throws ClassCastException. The stroke is 1
		// pixel wide in the border colour and the fill matches the page background, so the field
		// shows as an outlined box.
		if (Build.VERSION.SDK_INT >= 16) {
		GradientDrawable gd = (GradientDrawable) activity.findViewById(R.id.comment).getBackground();
		gd.setStroke(1, ((AndroidColor) theming.getCommentBorderColor()).toAndroidColor());
		gd.setColor(((AndroidColor) theming.getPageBackgroundColor()).toAndroidColor());
		activity.findViewById(R.id.comment).setBackground(gd);
		}
		
		//error
		activity.findViewById(R.id.rating_error).setBackgroundColor(((AndroidColor) theming.getErrorBackgroundColor()).toAndroidColor());
		((ImageView) activity.findViewById(R.id.error_image)).setImageBitmap(((AndroidImage) theming.getErrorIcon()).toBitmap());
		((TextView) activity.findViewById(R.id.error_msg)).setTextColor(((AndroidColor) theming.getErrorsMessageColor()).toAndroidColor());
		((TextView) activity.findViewById(R.id.error_msg)).setTypeface(((AndroidFont) theming.getErrorMessageFont()).getFont());
		((TextView) activity.findViewById(R.id.error_msg)).setTextSize(((AndroidFont) theming.getErrorMessageFont()).getSize());
		
		//successfully placed
		activity.findViewById(R.id.rating_success).setBackgroundColor(((AndroidColor) theming.getSuccessBackgroundColor()).toAndroidColor());
		((ImageView) activity.findViewById(R.id.success_image)).setImageBitmap(((AndroidImage) theming.getSuccessIcon()).toBitmap());
		((TextView) activity.findViewById(R.id.success_msg)).setTextColor(((AndroidColor) theming.getSuccessMessageColor()).toAndroidColor());
		((TextView) activity.findViewById(R.id.success_msg)).setTypeface(((AndroidFont) theming.getSuccessMessageFont()).getFont());
		((TextView) activity.findViewById(R.id.success_msg)).setTextSize(((AndroidFont) theming.getSuccessMessageFont()).getSize());
		
		//rating
		activity.findViewById(R.id.background).setBackgroundColor(((AndroidColor) theming.getStarsBackgroundColor()).toAndroidColor());
		((TextView) activity.findViewById(R.id.rating)).setTextColor(((AndroidColor) theming.getTextColor()).toAndroidColor());
		((TextView) activity.findViewById(R.id.rating)).setTypeface(((AndroidFont) theming.getFont()).getFont());
		((TextView) activity.findViewById(R.id.rating)).setTextSize(((AndroidFont) theming.getFont()).getSize());
		
		//rate button
		((Button) activity.findViewById(R.id.placebutton)).setTextColor(((AndroidColor) theming.getRateButtonTextColor()).toAndroidColor());
		((Button) activity.findViewById(R.id.placebutton)).setTypeface(((AndroidFont) theming.getRateButtonFont()).getFont());
		((Button) activity.findViewById(R.id.placebutton)).setTextSize(((AndroidFont) theming.getRateButtonFont()).getSize());
		// As with the cancel button, this replaces the rate button's drawable with a flat colour.
		activity.findViewById(R.id.placebutton).setBackgroundColor(((AndroidColor) theming.getRateButtonBackgroundColor()).toAndroidColor());
		
		
	}
	
	
	
}
