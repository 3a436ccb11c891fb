/*
 * Holds the parsed, immutable settings of one comment-details block: the item to comment on, the
 * send icon reference, the nested blocks and the theming class.
 */
package nl.cyrator.logic.pages.blocks.commentDetails;

import nl.cyrator.logic.pages.blocks.BlockCollection;

public class CommentDetailsData {
	public final int itemId;
	public final String sendIcon;
	public final BlockCollection blocks;
	public final String customClass;

	public CommentDetailsData(int itemId, String sendIcon, BlockCollection blocks, String customClass) {
		this.itemId = itemId;
		this.sendIcon = sendIcon;
		this.blocks = blocks;
		this.customClass = customClass;
	}
}
