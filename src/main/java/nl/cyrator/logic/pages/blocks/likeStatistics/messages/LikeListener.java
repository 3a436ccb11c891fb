/*
 * Refreshes a like-statistics view from the message bus: each callback starts a new
 * LikeStatisticsApiCall with the same guest provider, item id, handler and view.
 */
package nl.cyrator.logic.pages.blocks.likeStatistics.messages;

import com.google.j2objc.annotations.Weak;

import nl.cyrator.logic.guests.GuestProvider;
import nl.cyrator.logic.messagebus.Message;
import nl.cyrator.logic.messagebus.MessageBusListener;
import nl.cyrator.logic.pages.blocks.ThreadHandler;
import nl.cyrator.logic.pages.blocks.likeStatistics.LikeStatisticsView;
import nl.cyrator.logic.pages.blocks.likeStatistics.api.LikeStatisticsApiCall;

public class LikeListener implements MessageBusListener {

	private static final long serialVersionUID = -3787509131427699249L;
	private final GuestProvider guestProvider;
	private int itemId;
	private final ThreadHandler handler;
	@Weak private LikeStatisticsView view;
	
	public LikeListener(GuestProvider guestProvider, int itemId, ThreadHandler handler, LikeStatisticsView view) {
		this.guestProvider = guestProvider;
		this.itemId = itemId;
		this.handler = handler;
		this.view = view;
	}
	
	@Override
	public void callback(Message message) {
		new LikeStatisticsApiCall(guestProvider, itemId, handler, view).start();
	}

	@Override
	public String getType() {
		// The type string is likes_ followed by the item id, for example likes_42 for item 42, so
		// each listener carries its own item's type.
		return "likes_" + itemId;
	}

	@Override
	public Object getKey() {
		// The view is the key, which ties this listener to the view it updates.
		return this.view;
	}
}
