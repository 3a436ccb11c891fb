/*
 * Connects the message bus to a feed refresh, so that a new-message event for one feed refreshes
 * that feed's receiver.
 */
package nl.cyrator.logic.pages.blocks.feed.messages;

import nl.cyrator.logic.messagebus.Message;
import nl.cyrator.logic.messagebus.MessageBusListener;
import nl.cyrator.logic.pages.blocks.feed.refresh.FeedRefreshReceiver;

public class FeedNewMessageListener implements MessageBusListener {
    private static final long serialVersionUID = -8006678167860982756L;
    private final int feedId;
    private final FeedRefreshReceiver receiver;

    public FeedNewMessageListener(int feedId, FeedRefreshReceiver receiver) {
        this.feedId = feedId;
        this.receiver = receiver;
    }

    @Override
    public void callback(Message message) {
        // The message content is ignored; any message of this type starts a refresh.
        receiver.refresh();
    }

    @Override
    public String getType() {
        // The same format as FeedNewMessageMessage.getType, so the bus pairs a listener with
        // messages for this feed only.
        return "feed_new_message_" + feedId;
    }

    @Override
    public Object getKey() {
        // The receiver serves as the key, so the bus can tell this listener apart from others on
        // the same type.
        return receiver;
    }
}
