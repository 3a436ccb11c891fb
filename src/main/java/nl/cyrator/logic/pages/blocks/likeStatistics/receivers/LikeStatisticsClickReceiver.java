/*
 * Links a click on the like-statistics view to opening its details page; LikeStatisticsBlock
 * builds the page once, and every click reuses it.
 */
package nl.cyrator.logic.pages.blocks.likeStatistics.receivers;

import com.google.j2objc.annotations.Weak;

import nl.cyrator.logic.pages.Page;
import nl.cyrator.logic.pages.blocks.likeStatistics.LikeStatisticsView;

public class LikeStatisticsClickReceiver {

	private final Page childPage;
	@Weak private final LikeStatisticsView view;
	
	public LikeStatisticsClickReceiver(Page childPage, LikeStatisticsView view) {
		this.childPage = childPage;
		this.view = view;
	}
	
	public void onClick() {
		this.view.openDetailPage(childPage);
	}
}
