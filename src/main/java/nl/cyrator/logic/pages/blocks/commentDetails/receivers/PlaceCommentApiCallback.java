/*
 * Relays each placement event from the API thread to the wrapped listener by handing a Runnable to
 * the ThreadHandler. The listener therefore runs wherever and whenever that handler runs its work.
 * All three events go through this same path.
 */
package nl.cyrator.logic.pages.blocks.commentDetails.receivers;

import nl.cyrator.logic.pages.blocks.ThreadHandler;
import nl.cyrator.logic.pages.blocks.commentDetails.listeners.OnCommentPlacementStatusListener;

public class PlaceCommentApiCallback implements OnCommentPlacementStatusListener {
	private final ThreadHandler handler;
	private final OnCommentPlacementStatusListener listener;

	public PlaceCommentApiCallback(ThreadHandler handler, OnCommentPlacementStatusListener listener) {
		this.handler = handler;
		this.listener = listener;
	}

	@Override
	public void onPlacementLoading() {
		handler.run(new Runnable() {
			@Override
			public void run() {
				listener.onPlacementLoading();
			}
		});
	}

	@Override
	public void onPlacementSuccessful() {
		handler.run(new Runnable() {
			@Override
			public void run() {
				listener.onPlacementSuccessful();
			}
		});
	}

	@Override
	public void onPlacementError() {
		handler.run(new Runnable() {
			@Override
			public void run() {
				listener.onPlacementError();
			}
		});
	}
}
