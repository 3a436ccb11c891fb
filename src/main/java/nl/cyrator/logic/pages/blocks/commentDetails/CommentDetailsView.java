/*
 * Declares what a comment-details view must offer the block: showing the send icon and nested
 * blocks, applying theming, accepting the receiver that places comments, and taking the success
 * and error texts.
 */
package nl.cyrator.logic.pages.blocks.commentDetails;

import nl.cyrator.logic.images.Image;
import nl.cyrator.logic.pages.blocks.BlockView;
import nl.cyrator.logic.pages.blocks.BlockViewCollection;
import nl.cyrator.logic.pages.blocks.commentDetails.receivers.CommentPlacementReceiver;

public interface CommentDetailsView extends BlockView{

	public void showSendIcon(Image image);
	
	public void showBlocks(BlockViewCollection blocks);
	
	public void applyTheme(CommentDetailsTheming theme);
	
	public void listenForNewComment(CommentPlacementReceiver receiver);
	
	public void succesMessage(String message);
	
	public void errorMessage(String message);

}
