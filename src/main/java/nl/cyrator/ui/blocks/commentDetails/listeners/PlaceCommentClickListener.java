/*
 * Passes a send-button click to the logic layer: it reads the current comment text and hands it to
 * the receiver with a new status listener bound to the activity.
 */
package nl.cyrator.ui.blocks.commentDetails.listeners;

import android.view.View;
import android.widget.TextView;

import nl.cyrator.logic.pages.blocks.commentDetails.receivers.CommentPlacementReceiver;
import nl.cyrator.ui.R;
import nl.cyrator.ui.activities.main.AndroidMainScreen;
import nl.cyrator.ui.blocks.commentDetails.receivers.CommentPlacementStatusListener;

public class PlaceCommentClickListener implements View.OnClickListener {
    private final CommentPlacementReceiver receiver;
    private final AndroidMainScreen activity;

    public PlaceCommentClickListener(CommentPlacementReceiver receiver, AndroidMainScreen activity) {
        this.receiver = receiver;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The lookup searches the whole activity hierarchy rather than the clicked view, so it
        // returns the first comment_message view found on screen.
        TextView commentEditText = (TextView) activity.findViewById(R.id.comment_message);
        String comment = commentEditText.getText().toString();

        receiver.place(comment, new CommentPlacementStatusListener(activity));
    }
}
