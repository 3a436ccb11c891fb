/*
 * Shows a rating summary block: a stars image with a coloured background bar sized to the average
 * rating, the average as "x.x / 5.0", the number of ratings with a singular or plural message, and
 * a details button. Bitmap and label updates are posted with runOnUiThread, so the context must be
 * an Activity. One click listener wrapping the receiver is shared by the stars image and the
 * details button. openDetailPage starts RatingDetailActivity for a result and fades between the
 * screens.
 */
package nl.cyrator.ui.blocks.ratingSummary;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.Serializable;

import nl.cyrator.logic.images.Image;
import nl.cyrator.logic.pages.blocks.ratingSummary.RatingSummaryTheming;
import nl.cyrator.logic.pages.blocks.ratingSummary.RatingSummaryView;
import nl.cyrator.logic.pages.blocks.ratingSummary.receivers.RatingSummaryClickReceiver;
import nl.cyrator.ui.R;
import nl.cyrator.ui.activities.ratingDetail.RatingDetailActivity;
import nl.cyrator.ui.blocks.AndroidBlockView;
import nl.cyrator.ui.blocks.ratingSummary.listeners.RatingSummaryClickListener;
import nl.cyrator.ui.logic.images.AndroidImage;
import nl.cyrator.ui.logic.theming.AndroidColor;
import nl.cyrator.ui.logic.theming.AndroidFont;

/**
    BlockView to display a rating summary
 */
public class AndroidRatingSummaryView extends AndroidBlockView implements RatingSummaryView, Serializable {

    /**
     * Request code passed to startActivityForResult, which identifies the detail screen's result
     * when it comes back to the hosting activity.
     */
    public static final int REQ_CODE_CHILD = 2;

    public AndroidRatingSummaryView(Context context) {
        super(context);
    }

    public AndroidRatingSummaryView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AndroidRatingSummaryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     *  Shows the rating summary on the screen
     * @param starsImage The stars that represent the rating visually
     * @param averageRating The average rating
     * @param numRatings The amount of given ratings
     * @param messageSingle to display when 1 rating is given
     * @param messageMultiple to display when 0 or multiple ratings are given
     * @param buttonText To be used on the details button
     */
    @Override
    public void showContent(final Image starsImage, Double averageRating, int numRatings, String messageSingle, String messageMultiple, String buttonText) {
        ((Activity) getContext()).runOnUiThread(new Runnable() {
            // The image is set inside a posted runnable; the button text below is set directly on
            // the calling thread.
            @Override
            public void run() {
                ((ImageView) findViewById(R.id.starsImage)).setImageBitmap(((AndroidImage) starsImage).toBitmap());
            }
        });
        // Posted after the image runnable, so on the UI thread the bitmap is set before the
        // background bar is sized.
        reload(averageRating, numRatings, messageSingle, messageMultiple);
        ((TextView) findViewById(R.id.surveydetailsbutton)).setText(buttonText);
    }

    @Override
    public void applyTheme(RatingSummaryTheming theming) {
        // The background view is the bar whose width reload sets to show the rating.
        findViewById(R.id.background).setBackgroundColor(((AndroidColor) theming.getStarsBackgroundColor()).toAndroidColor());
        ((TextView) findViewById(R.id.numRatings)).setTextColor(((AndroidColor) theming.getTextColor()).toAndroidColor());
        ((TextView) findViewById(R.id.averageRating)).setTextColor(((AndroidColor) theming.getTextColor()).toAndroidColor());
        ((TextView) findViewById(R.id.surveydetailsbutton)).setTextColor(((AndroidColor) theming.getButtonTextColor()).toAndroidColor());
        ((TextView) findViewById(R.id.numRatings)).setTypeface(((AndroidFont) theming.getFont()).getFont());
        ((TextView) findViewById(R.id.numRatings)).setTextSize(((AndroidFont) theming.getFont()).getSize());
        ((TextView) findViewById(R.id.averageRating)).setTypeface(((AndroidFont) theming.getFont()).getFont());
        ((TextView) findViewById(R.id.averageRating)).setTextSize(((AndroidFont) theming.getFont()).getSize());
        ((TextView) findViewById(R.id.surveydetailsbutton)).setTypeface(((AndroidFont) theming.getButtonFont()).getFont());
        ((TextView) findViewById(R.id.surveydetailsbutton)).setTextSize(((AndroidFont) theming.getButtonFont()).getSize());
    }

    /**
     * averageRating is treated as a fraction of the maximum: for 0.7 with a 200 px wide stars
     * image, the bar becomes 140 px wide and the label reads "3.5 / 5.0".
     */
    @Override
    public void reload(final Double averageRating, final int numRatings, final String messageSingle, final String messageMultiple) {
        ((Activity) getContext()).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                TextView averageRatingLabel = (TextView) findViewById(R.id.averageRating);
                TextView numRatingsLabel = (TextView) findViewById(R.id.numRatings);
                ImageView starsImage = (ImageView) findViewById(R.id.starsImage);
                // The width is truncated to int; if the stars image has not been laid out yet, its
                // width and height are 0 and the bar gets no size.
                findViewById(R.id.background).setLayoutParams(new FrameLayout.LayoutParams((int) (starsImage.getWidth() * averageRating), starsImage.getHeight()));

                // String.format uses the default locale, so the decimal separator can be a comma,
                // for example "3,5 / 5.0".
                String rating = String.format("%.1f", (averageRating * 5)) + " / 5.0";
                // Only a count of exactly 1 uses the singular message: 0 gives "0 " plus
                // messageMultiple, and 3 gives "3 " plus messageMultiple.
                if (numRatings == 1) {
                    numRatingsLabel.setText(numRatings + " " + messageSingle);
                } else {
                    numRatingsLabel.setText(numRatings + " " + messageMultiple);
                }
                averageRatingLabel.setText(rating);
            }
        });
    }

    @Override
    public void openDetailPage(int blockId, boolean privateRating) {
        // RatingDetailActivity gets the block id as "itemId" and the privacy flag as "isPrivate".
        Intent intent = new Intent(getContext(), RatingDetailActivity.class);
        intent.putExtra("itemId", blockId);
        intent.putExtra("isPrivate", privateRating);
        ((Activity) getContext()).startActivityForResult(intent, REQ_CODE_CHILD);
        ((Activity) getContext()).overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    public void setPrivate(boolean isPrivate) {
        // Passing false leaves visibility unchanged, so a count hidden by an earlier call stays
        // hidden.
        if (isPrivate) {
            findViewById(R.id.numRatings).setVisibility(GONE);
        }
    }

    @Override
    public void listenForClick(RatingSummaryClickReceiver receiver) {
        // One listener instance handles clicks on both views, so either tap reaches the same
        // receiver.
        RatingSummaryClickListener listener = new RatingSummaryClickListener(receiver);
        TextView detailsButton = (TextView) findViewById(R.id.surveydetailsbutton);
        ImageView starsImage = (ImageView) findViewById(R.id.starsImage);
        detailsButton.setOnClickListener(listener);
        starsImage.setOnClickListener(listener);
    }
}
