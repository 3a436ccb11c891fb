/*
 * Forwards a click on the comment button to its view, asking it to open the comment page for the
 * child page given at construction.
 */
package nl.cyrator.logic.pages.blocks.commentButton.receivers;

import com.google.j2objc.annotations.Weak;

import nl.cyrator.logic.pages.Page;
import nl.cyrator.logic.pages.blocks.commentButton.CommentButtonView;

public class CommentButtonClickReceiver {
	@Weak
	private final CommentButtonView view;
	private final Page childPage;
	
	public CommentButtonClickReceiver(Page childPage, CommentButtonView view) {
		this.childPage = childPage;
		this.view = view;
	}
	
	public void onClick() {
		view.openCommentPage(childPage); 
	}

}
