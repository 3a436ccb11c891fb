/*
 * Entry point the view calls to place a comment. It checks the text, then starts a
 * PlaceCommentApiCall thread whose listener calls are relayed through the ThreadHandler.
 */
package nl.cyrator.logic.pages.blocks.commentDetails.receivers;

import nl.cyrator.logic.guests.Guest;
import nl.cyrator.logic.messagebus.MessageBus;
import nl.cyrator.logic.pages.blocks.ThreadHandler;
import nl.cyrator.logic.pages.blocks.commentDetails.api.PlaceCommentApiCall;
import nl.cyrator.logic.pages.blocks.commentDetails.listeners.OnCommentPlacementStatusListener;

public class CommentPlacementReceiver {
	private final ThreadHandler handler;
	private final MessageBus messageBus;
	
	private final Guest guest;
	private final int itemId;

	public CommentPlacementReceiver(ThreadHandler handler, MessageBus messageBus, Guest guest, int itemId) {
		this.handler = handler;
		this.messageBus = messageBus;
		this.guest = guest;
		this.itemId = itemId;
	}

	public void place(String comment, OnCommentPlacementStatusListener listener) {
		// An empty comment is rejected at once on the caller's thread, bypassing the handler and
		// sending nothing.
		if (comment.isEmpty()) {
			listener.onPlacementError();
			return;
		}
		
		PlaceCommentApiCall call = new PlaceCommentApiCall(messageBus , itemId, guest, comment, new PlaceCommentApiCallback(handler, listener));
		
		// Each call starts a fresh thread, so two quick submits send two posts.
		call.start();
	}

}
