/*
 * Adapts an Android click to the logic layer's LikeButtonClickReceiver, dropping the clicked View,
 * which the receiver never sees.
 */
package nl.cyrator.ui.blocks.likeButton.listeners;

import android.view.View;

import nl.cyrator.logic.pages.blocks.likeButton.receivers.LikeButtonClickReceiver;

public class LikeButtonClickListener implements View.OnClickListener {

	private final LikeButtonClickReceiver receiver;

	public LikeButtonClickListener(final LikeButtonClickReceiver receiver) {
		this.receiver = receiver;
	}

	@Override
	public void onClick(final View view) {
		this.receiver.onClick();
	}

}
