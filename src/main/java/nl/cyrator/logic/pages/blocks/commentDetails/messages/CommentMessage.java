/*
 * Bus message announcing a new comment. Its type embeds the item id, so item 42 gives comments_42.
 */
package nl.cyrator.logic.pages.blocks.commentDetails.messages;

import nl.cyrator.logic.messagebus.Message;

public class CommentMessage implements Message {

	private static final long serialVersionUID = 6730906948877483268L;

	private int itemId;
	
	public CommentMessage(int itemId) {
		this.itemId = itemId;
	}
	
	@Override
	public String getType() {
		return "comments_" + itemId;
	}
}
