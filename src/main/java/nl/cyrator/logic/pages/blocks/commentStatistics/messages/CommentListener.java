/*
 * Bus listener that refreshes a comment statistics view. Each callback starts a new
 * CommentStatisticsApiCall for the item and ignores the message's contents. CommentStatisticsBlock
 * registers one listener for each view it creates.
 */
package nl.cyrator.logic.pages.blocks.commentStatistics.messages;

import com.google.j2objc.annotations.Weak;

import nl.cyrator.logic.cache.CacheConfiguration;
import nl.cyrator.logic.messagebus.Message;
import nl.cyrator.logic.messagebus.MessageBusListener;
import nl.cyrator.logic.pages.blocks.ThreadHandler;
import nl.cyrator.logic.pages.blocks.commentStatistics.CommentStatisticsView;
import nl.cyrator.logic.pages.blocks.commentStatistics.api.CommentStatisticsApiCall;

public class CommentListener implements MessageBusListener {
	private static final long serialVersionUID = -3104800786223094215L;
	private final int itemId;
	private final ThreadHandler handler;
	@Weak private final CommentStatisticsView view;
	private CacheConfiguration cacheConfiguration;

	public CommentListener(int itemId, ThreadHandler handler, CommentStatisticsView view, 
			CacheConfiguration cacheConfiguration) {
		this.itemId = itemId;
		this.handler = handler;
		this.view = view;
		this.cacheConfiguration = cacheConfiguration;
	}

	@Override
	public void callback(Message message) {
		// Every message starts its own thread. Several quick messages therefore run fetches at the
		// same time, and their results can reach the view in any order.
		new CommentStatisticsApiCall(itemId, handler, view, cacheConfiguration).start();
	}

	@Override
	public String getType() {
		// The type the listener registers under, for example "comments_42" for item 42.
		return "comments_" + itemId;
	}

	@Override
	public Object getKey() {
		// Returns the view as the key, which ties this listener to the view it updates.
		return view;
	}
}
