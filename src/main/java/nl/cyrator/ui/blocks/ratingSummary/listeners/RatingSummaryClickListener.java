/*
 * Turns an Android click on any view into a parameterless onClick call on the receiver given at
 * construction. The clicked view is ignored, and the listener is Serializable.
 */
package nl.cyrator.ui.blocks.ratingSummary.listeners;

import android.view.View;

import java.io.Serializable;

import nl.cyrator.logic.pages.blocks.ratingSummary.receivers.RatingSummaryClickReceiver;

public class RatingSummaryClickListener implements View.OnClickListener, Serializable {

	public static final int REQ_CODE_OPEN_DETAIL = 2;
	
	private final RatingSummaryClickReceiver receiver;
	
	public RatingSummaryClickListener(RatingSummaryClickReceiver receiver) {
		this.receiver = receiver;
	}

	@Override
	public void onClick(View v) {
		this.receiver.onClick();
	}
	
}
