/*
 * Forwards a click on a comment statistics view to that view's openCommentPage, passing the child
 * page the block built when it created its content. The view is held weakly for J2ObjC.
 */
package nl.cyrator.logic.pages.blocks.commentStatistics.receivers;

import com.google.j2objc.annotations.Weak;

import nl.cyrator.logic.pages.Page;
import nl.cyrator.logic.pages.blocks.commentStatistics.CommentStatisticsView;

public class CommentStatisticsClickReceiver {
	private final Page childPage;
	@Weak private final CommentStatisticsView view;
	
	public CommentStatisticsClickReceiver(Page childPage, CommentStatisticsView view) {
		this.childPage = childPage;
		this.view = view;
	}

	public void onClick() {
		view.openCommentPage(childPage);
	}

}
