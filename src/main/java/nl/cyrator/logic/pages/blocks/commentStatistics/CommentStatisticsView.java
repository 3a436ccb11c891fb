/*
 * Platform view of a comment statistics block. The block calls applyTheme, showIcon and
 * listenForClick when it creates content, the API call calls showContent through the thread
 * handler, and the click receiver calls openCommentPage.
 */
package nl.cyrator.logic.pages.blocks.commentStatistics;

import nl.cyrator.logic.images.Image;
import nl.cyrator.logic.pages.Page;
import nl.cyrator.logic.pages.blocks.BlockView;
import nl.cyrator.logic.pages.blocks.commentStatistics.receivers.CommentStatisticsClickReceiver;

public interface CommentStatisticsView extends BlockView {

	public void showIcon(Image image);
	/**
	 * The receiver's onClick calls openCommentPage back on this view with the prebuilt child page.
	 */
	public void listenForClick(CommentStatisticsClickReceiver commentStatisticsClickReceiver);
	public void showContent(String content);
	public void openCommentPage(Page childPage);
	public void applyTheme(CommentStatisticsTheming themingImpl);
	
}
