/*
 * Adapts an Android click on this block to the logic layer's LikeStatisticsClickReceiver, dropping
 * the clicked View, which the receiver never gets.
 */
package nl.cyrator.ui.blocks.likeStatistics.listeners;

import android.view.View;

import nl.cyrator.logic.pages.blocks.likeStatistics.receivers.LikeStatisticsClickReceiver;

public class LikeStatisticsClickListener implements View.OnClickListener {

	private final LikeStatisticsClickReceiver receiver;

	public LikeStatisticsClickListener(
			final LikeStatisticsClickReceiver receiver) {
		this.receiver = receiver;
	}

	@Override
	public void onClick(final View view) {
		this.receiver.onClick();
	}

}
