/*
 * Applies one theming object's colors, icons and fonts to the widgets of an inflated feed-message
 * view. Each widget is looked up by id under the stored root, and each abstract theme value is
 * cast to its Android form (AndroidColor, AndroidImage, AndroidFont). A single apply call paints
 * the page and buttons, the title, name and company labels, the photo picker, the message field,
 * and the success and error banners. The bordered backgrounds of the photo container and the
 * message field are restyled only on Jelly Bean and later.
 */
package nl.cyrator.ui.blocks.feed.message.commands;

import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import nl.cyrator.logic.screens.feedmessage.FeedMessageScreenTheming;
import nl.cyrator.logic.screens.feedmessage.commands.ApplyFeedMessageThemeCommand;
import nl.cyrator.ui.R;
import nl.cyrator.ui.logic.images.AndroidImage;
import nl.cyrator.ui.logic.theming.AndroidColor;
import nl.cyrator.ui.logic.theming.AndroidFont;

public class AndroidApplyFeedMessageTemeCommand implements ApplyFeedMessageThemeCommand {
    /**
     * Root of the feed-message layout; every id read in apply must exist beneath it, or the cast
     * or the setter call fails on a null view.
     */
    private final View view;

    public AndroidApplyFeedMessageTemeCommand(View view) {
        this.view = view;
    }

    @Override
    public void apply(FeedMessageScreenTheming theming) {
        ((LinearLayout) view.findViewById(R.id.pageContainer)).setBackgroundColor(((AndroidColor) theming.getPageBackgroundColor()).toAndroidColor());
        view.findViewById(R.id.buttonContainer).setBackgroundColor(((AndroidColor) theming.getButtonsBackgroundColor()).toAndroidColor());
        ((Button) view.findViewById(R.id.feed_message_cancel)).setTextColor(((AndroidColor) theming.getButtonsTextColor()).toAndroidColor());
        ((Button) view.findViewById(R.id.feed_message_add)).setTextColor(((AndroidColor) theming.getButtonsTextColor()).toAndroidColor());
        ((TextView) view.findViewById(R.id.title)).setTextColor(((AndroidColor) theming.getTitleTextColor()).toAndroidColor());
        ((TextView) view.findViewById(R.id.feed_message_name)).setTextColor(((AndroidColor) theming.getNameColor()).toAndroidColor());
        ((TextView) view.findViewById(R.id.feed_message_companyname)).setTextColor(((AndroidColor) theming.getCompanyColor()).toAndroidColor());

        // Kept in a local because its background is restyled inside the version-guarded block
        // below.
        View photo = view.findViewById(R.id.feed_message_photo_container);
        ((ImageView) view.findViewById(R.id.feed_message_add_photo_icon)).setImageBitmap(((AndroidImage) theming.getPhotoIcon()).toBitmap());

        ((TextView) view.findViewById(R.id.feed_message_add_photo_label)).setTextColor(((AndroidColor) theming.getPhotoTextColor()).toAndroidColor());
        ((ImageView) view.findViewById(R.id.feed_message_photo)).setBackgroundColor(((AndroidColor) theming.getCurrentPhotoBackgroundColor()).toAndroidColor());

        EditText message = (EditText) view.findViewById(R.id.feed_message);
        message.setTextColor(((AndroidColor) theming.getMessageColor()).toAndroidColor());
        // View.setBackground was added in API 16, so on older devices both fields keep the
        // background from their layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // Assumes the layout gives the container a shape background that inflates to a
            // GradientDrawable; the stroke width of 2 is in pixels.
            GradientDrawable drawable = (GradientDrawable) photo.getBackground();
            drawable.setStroke(2, ((AndroidColor) theming.getPhotoBorderColor()).toAndroidColor());
            drawable.setColor(((AndroidColor) theming.getPhotoBackgroundColor()).toAndroidColor());
            photo.setBackground(drawable);

            GradientDrawable drawable3 = (GradientDrawable) message.getBackground();
            drawable3.setStroke(1, ((AndroidColor) theming.getMessageBorderColor()).toAndroidColor());
            // The message field is filled with the page background color, so only its 1-pixel
            // border, in the message border color, sets it apart from the page.
            drawable3.setColor(((AndroidColor) theming.getPageBackgroundColor()).toAndroidColor());
            message.setBackground(drawable3);
        }

        view.findViewById(R.id.feed_message_success).setBackgroundColor(((AndroidColor) theming.getSuccessBackgroundColor()).toAndroidColor());
        ((ImageView) view.findViewById(R.id.feed_message_success_icon)).setImageBitmap(((AndroidImage) theming.getSuccessIcon()).toBitmap());
        TextView successLabel = (TextView) view.findViewById(R.id.feed_message_success_label);
        successLabel.setTextColor(((AndroidColor) theming.getSuccessMessageColor()).toAndroidColor());
        // Typeface and size both come from the same font object; setTextSize treats the value as
        // scaled pixels.
        successLabel.setTypeface(((AndroidFont) theming.getSuccessMessageFont()).getFont());
        successLabel.setTextSize(((AndroidFont) theming.getSuccessMessageFont()).getSize());

        view.findViewById(R.id.feed_message_error).setBackgroundColor(((AndroidColor) theming.getErrorBackgroundColor()).toAndroidColor());
        ((ImageView) view.findViewById(R.id.feed_message_error_icon)).setImageBitmap(((AndroidImage) theming.getErrorIcon()).toBitmap());
        TextView errorLabel = (TextView) view.findViewById(R.id.feed_message_error_label);
        errorLabel.setTextColor(((AndroidColor) theming.getErrorMessageColor()).toAndroidColor());
        // The error label reads its font from getErrorsMessageFont, which is a different getter
        // from the one that supplies the error color.
        errorLabel.setTypeface(((AndroidFont) theming.getErrorsMessageFont()).getFont());
        errorLabel.setTextSize(((AndroidFont) theming.getErrorsMessageFont()).getSize());
    }
}
