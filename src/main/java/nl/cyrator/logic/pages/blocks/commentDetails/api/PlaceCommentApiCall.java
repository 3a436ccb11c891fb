/*
 * Posts one comment on its own thread and reports progress to a listener. run first signals
 * loading, then sends a multipart POST with the guest id, language setting and comment text. A 201
 * status counts as success and is announced on the message bus, while any other status or API
 * exception counts as an error. All listener calls happen on this worker thread.
 */
package nl.cyrator.logic.pages.blocks.commentDetails.api;

import nl.cyrator.logic.api.ApiParameters;
import nl.cyrator.logic.api.Exceptions.ApiCallFailedException;
import nl.cyrator.logic.api.Exceptions.InvalidApiSessionException;
import nl.cyrator.logic.api.Exceptions.OfflineException;
import nl.cyrator.logic.api.MultipartPostApiCall;
import nl.cyrator.logic.guests.Guest;
import nl.cyrator.logic.messagebus.MessageBus;
import nl.cyrator.logic.pages.blocks.commentDetails.listeners.OnCommentPlacementStatusListener;
import nl.cyrator.logic.pages.blocks.commentDetails.messages.CommentMessage;
import nl.cyrator.logic.settings.Settings;

public class PlaceCommentApiCall extends Thread {

	private final MessageBus messageBus;
	
	private final int itemId;
	private final Guest guest;
	private final String comment;
	private final OnCommentPlacementStatusListener listener;

	public PlaceCommentApiCall(MessageBus messageBus, int itemId, Guest guest, String comment, OnCommentPlacementStatusListener listener) {
		this.messageBus = messageBus;
		this.itemId = itemId;
		this.guest = guest;
		this.comment = comment;
		this.listener = listener;
	}

	@Override
	public void run() {
		listener.onPlacementLoading();
		
		ApiParameters headers = new ApiParameters();
		ApiParameters parameters = new ApiParameters();
		
		parameters.put("guestId", guest.getId());
		parameters.put("language", Settings.get("language"));
		parameters.put("comment", comment);
		
		// For item 42 the path is commentables/42/comments, and no headers are added.
		MultipartPostApiCall call = new MultipartPostApiCall("commentables/" + itemId + "/comments", headers, parameters);

		try {
			// Only 201 counts as success, so even a 200 response reports an error.
			if (call.call().getStatus() == 201) {
				listener.onPlacementSuccessful();
				
				// Published after the listener call, so subscribers to this item's comment type
				// are notified once per successful post.
				messageBus.sendMessage(new CommentMessage(itemId));
			} else {
				listener.onPlacementError();
			}
		} catch (ApiCallFailedException e) {
			e.printStackTrace();
			listener.onPlacementError();
		} catch (InvalidApiSessionException | OfflineException e) {
			listener.onPlacementError();
		}
	}
}
