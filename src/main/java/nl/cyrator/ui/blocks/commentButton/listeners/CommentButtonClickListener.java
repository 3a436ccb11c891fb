/*
 * Adapts Android's View.OnClickListener to the logic layer's CommentButtonClickReceiver, passing
 * every click to receiver.onClick() whichever view was clicked.
 */
package nl.cyrator.ui.blocks.commentButton.listeners;

import android.view.View;

import nl.cyrator.logic.pages.blocks.commentButton.receivers.CommentButtonClickReceiver;

public class CommentButtonClickListener implements View.OnClickListener {
    private final CommentButtonClickReceiver receiver;

    public CommentButtonClickListener(CommentButtonClickReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void onClick(View v) {
        receiver.onClick();
    }
}
