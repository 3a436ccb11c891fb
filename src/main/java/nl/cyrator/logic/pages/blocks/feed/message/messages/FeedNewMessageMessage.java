/*
 * Builds the bus message for a new-message event, with a type string that includes the feed id so
 * only that feed's listeners match.
 */
package nl.cyrator.logic.pages.blocks.feed.message.messages;

import nl.cyrator.logic.messagebus.Message;

public class FeedNewMessageMessage implements Message {
    private static final long serialVersionUID = 4043182102906761906L;
    private final int feedId;

    public FeedNewMessageMessage(int feedId) {
        this.feedId = feedId;
    }

    @Override
    public String getType() {
        // This string must match FeedNewMessageListener.getType for the same feedId, or the
        // message will not reach it.
        return "feed_new_message_" + feedId;
    }
}
