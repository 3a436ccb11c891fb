/*
 * Android view for the comment-details block: a layout with a comment input, a send control, a
 * progress bar, success and error panels, and a content area that holds nested blocks. The logic
 * layer fills it through CommentDetailsView by setting message texts, the send icon and the theme,
 * attaching child block views, and registering a placement receiver. A click on the send control
 * goes to PlaceCommentClickListener. That listener reads the typed text and passes a
 * CommentPlacementStatusListener, which updates the loader, input and success views as placement
 * proceeds.
 */
package nl.cyrator.ui.blocks.commentDetails;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import nl.cyrator.logic.images.Image;
import nl.cyrator.logic.pages.blocks.BlockView;
import nl.cyrator.logic.pages.blocks.BlockViewCollection;
import nl.cyrator.logic.pages.blocks.commentDetails.CommentDetailsTheming;
import nl.cyrator.logic.pages.blocks.commentDetails.CommentDetailsView;
import nl.cyrator.logic.pages.blocks.commentDetails.receivers.CommentPlacementReceiver;
import nl.cyrator.ui.R;
import nl.cyrator.ui.activities.main.AndroidMainScreen;
import nl.cyrator.ui.blocks.AndroidBlockView;
import nl.cyrator.ui.blocks.commentDetails.listeners.PlaceCommentClickListener;
import nl.cyrator.ui.logic.images.AndroidImage;
import nl.cyrator.ui.logic.theming.AndroidColor;
import nl.cyrator.ui.logic.theming.AndroidFont;

public class AndroidCommentDetailsView extends AndroidBlockView implements CommentDetailsView {
    public AndroidCommentDetailsView(Context context) {
        super(context);
    }

    public AndroidCommentDetailsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AndroidCommentDetailsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void succesMessage(String message) {
        // This sets only the label text; the success panel is made visible by
        // CommentPlacementStatusListener.onPlacementSuccessful.
        TextView success = (TextView) findViewById(R.id.success_msg);
        success.setText(message);
    }

    @Override
    public void errorMessage(String message) {
        // This sets only the label text and leaves the visibility of the error panel unchanged.
        TextView error = (TextView) findViewById(R.id.error_msg);
        error.setText(message);
    }

    @Override
    public void listenForNewComment(final CommentPlacementReceiver receiver) {
        View button = findViewById(R.id.comment_place);
        // The listener gets the hosting activity so it can read the typed comment when the click
        // happens; the context must be an AndroidMainScreen, or the cast throws.
        button.setOnClickListener(new PlaceCommentClickListener(receiver, (AndroidMainScreen) getContext()));
    }

    @Override
    public void showBlocks(BlockViewCollection blocks) {
        ViewGroup layout = (ViewGroup)findViewById(R.id.content);

        // Each block is appended to the end of the content layout in iteration order. Existing
        // children are kept, and a block already in this layout is moved to the end rather than
        // added twice.
        for (BlockView view : blocks) {
            AndroidBlockView androidBlockView = (AndroidBlockView)view;

            // A view can have only one parent, and addView throws IllegalStateException for a
            // child that already has one, so a block attached elsewhere is detached first.
            ViewGroup parent = (ViewGroup) androidBlockView.getParent();
            if(parent != null) {
                parent.removeView(androidBlockView);
            }

            layout.addView(androidBlockView);
        }
    }

    @Override
    public void showSendIcon(Image icon) {
        ImageView image = (ImageView)findViewById(R.id.comment_send_icon);
        image.setImageBitmap(((AndroidImage)icon).toBitmap());
    }

    @Override
    public void applyTheme(CommentDetailsTheming theming) {
        // Every theming value is cast to its Android type (AndroidColor, AndroidImage or
        // AndroidFont), so the theming must be built from those implementations or a
        // ClassCastException is thrown.
        findViewById(R.id.border).setBackgroundColor(((AndroidColor)theming.getBorderColor()).toAndroidColor());
        ((EditText)findViewById(R.id.comment_message)).setTextColor(((AndroidColor)theming.getCommentColor()).toAndroidColor());
        ((ProgressBar)findViewById(R.id.progressBar)).getIndeterminateDrawable().setColorFilter(((AndroidColor)theming.getSpinnerColor()).toAndroidColor(), android.graphics.PorterDuff.Mode.MULTIPLY);
        // The spinner colour is used twice: as a MULTIPLY colour filter that tints the
        // indeterminate drawable set just above, and here as the progress bar's solid background.
        findViewById(R.id.progressBar).setBackgroundColor(((AndroidColor)theming.getSpinnerColor()).toAndroidColor());

        // Success
        findViewById(R.id.comment_success).setBackgroundColor(((AndroidColor)theming.getSuccessBackgroundColor()).toAndroidColor());
        ((ImageView)findViewById(R.id.success_icon)).setImageBitmap(((AndroidImage)theming.getSuccessIcon()).toBitmap());
        ((TextView)findViewById(R.id.success_msg)).setTextColor(((AndroidColor)theming.getSuccessColor()).toAndroidColor());
        ((TextView)findViewById(R.id.success_msg)).setTypeface(((AndroidFont)theming.getSuccessFont()).getFont());
        ((TextView)findViewById(R.id.success_msg)).setTextSize(((AndroidFont)theming.getSuccessFont()).getSize());

        // Error
        findViewById(R.id.comment_error).setBackgroundColor(((AndroidColor) theming.getErrorBackgroundColor()).toAndroidColor());
        ((ImageView)findViewById(R.id.error_icon)).setImageBitmap(((AndroidImage)theming.getErrorIcon()).toBitmap());
        ((TextView)findViewById(R.id.error_msg)).setTextColor(((AndroidColor)theming.getErrorColor()).toAndroidColor());
        ((TextView)findViewById(R.id.error_msg)).setTypeface(((AndroidFont)theming.getErrorFont()).getFont());
        ((TextView)findViewById(R.id.error_msg)).setTextSize(((AndroidFont)theming.getErrorFont()).getSize());
    }
}
