/*
 * Adapts an Android click to the platform-independent receiver, ignoring which view was clicked
 * and forwarding a single onClick call.
 */
package nl.cyrator.ui.blocks.commentStatistics.listeners;

import android.view.View;

import nl.cyrator.logic.pages.blocks.commentStatistics.receivers.CommentStatisticsClickReceiver;

public class CommentStatisticsClickListener implements View.OnClickListener {
	
	private final CommentStatisticsClickReceiver receiver;
	
	public CommentStatisticsClickListener(CommentStatisticsClickReceiver receiver) {
		this.receiver = receiver;
	}

	public void onClick(View v) {
		receiver.onClick();
	}

}
