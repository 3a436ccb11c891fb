/*
 * Android view for the comment-button block, inflated from a layout and driven by the logic layer
 * through CommentButtonView. The logic side sets the text colour, icon and button text on child
 * views, and registers a receiver that is called on each click. It can then ask the view to open a
 * comment page, which swaps the content fragment in the hosting activity's page frame.
 */
package nl.cyrator.ui.blocks.commentButton;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import nl.cyrator.logic.images.Image;
import nl.cyrator.logic.pages.Page;
import nl.cyrator.logic.pages.blocks.commentButton.CommentButtonCustomization;
import nl.cyrator.logic.pages.blocks.commentButton.CommentButtonTheming;
import nl.cyrator.logic.pages.blocks.commentButton.CommentButtonView;
import nl.cyrator.logic.pages.blocks.commentButton.receivers.CommentButtonClickReceiver;
import nl.cyrator.ui.R;
import nl.cyrator.ui.activities.content.AndroidContentScreen;
import nl.cyrator.ui.activities.main.AndroidMainScreen;
import nl.cyrator.ui.blocks.AndroidBlockView;
import nl.cyrator.ui.blocks.commentButton.listeners.CommentButtonClickListener;
import nl.cyrator.ui.logic.images.AndroidImage;
import nl.cyrator.ui.logic.theming.AndroidColor;

public class AndroidCommentButtonView extends AndroidBlockView implements CommentButtonView {
    public AndroidCommentButtonView(Context context) {
        super(context);
    }

    public AndroidCommentButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AndroidCommentButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void applyTheme(CommentButtonTheming theme) {
        // The child is looked up by id on every call, so the layout must contain R.id.comment; the
        // theme colour must be an AndroidColor, or the cast throws.
        TextView comment = (TextView) findViewById(R.id.comment);
        comment.setTextColor(((AndroidColor) theme.getTextColor()).toAndroidColor());
    }

    @Override
    public void showIcon(Image icon) {
        ImageView image = (ImageView) findViewById(R.id.image);
        image.setImageBitmap(((AndroidImage)icon).toBitmap());
    }

    @Override
    public void applyCustomization(CommentButtonCustomization customization) {
        TextView comment = (TextView) findViewById(R.id.comment);
        comment.setText(customization.getButtonText());
    }

    @Override
    public void listenForClick(CommentButtonClickReceiver receiver) {
        // Calling this again replaces the earlier listener, because a view holds only one click
        // listener.
        View button = findViewById(R.id.button);
        button.setOnClickListener(new CommentButtonClickListener(receiver));
    }

    @Override
    public void openCommentPage(Page commentPage) {
        // The page is passed to the new fragment as a Serializable argument under the key "page",
        // so fragment arguments keep it when the framework recreates the fragment.
        Bundle arguments = new Bundle();
        arguments.putSerializable("page", commentPage);

        AndroidContentScreen contentPage = new AndroidContentScreen();
        contentPage.setArguments(arguments);

        // This cast works only when the view was inflated with an AndroidMainScreen context, as
        // AndroidCommentButtonViewFactory does.
        AndroidMainScreen activity = (AndroidMainScreen) getContext();
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();

        transaction.replace(R.id.page_frame, contentPage);
        transaction.setTransition(FragmentTransaction.TRANSIT_NONE);
        // Recording the replace lets Back, or a popBackStack call, restore the previous page;
        // commit only schedules the transaction, so it runs later on the main thread.
        transaction.addToBackStack(null);
        transaction.commit();
    }
}
