/*
 * Platform-side contract for the like-statistics block: the block drives theming, icon and click
 * wiring, the API call supplies text through showContent, and the click receiver calls
 * openDetailPage.
 */
package nl.cyrator.logic.pages.blocks.likeStatistics;

import nl.cyrator.logic.images.Image;
import nl.cyrator.logic.pages.Page;
import nl.cyrator.logic.pages.blocks.BlockView;
import nl.cyrator.logic.pages.blocks.likeStatistics.receivers.LikeStatisticsClickReceiver;

public interface LikeStatisticsView extends BlockView {

	void applyTheme(LikeStatisticsTheming theming);
	void showIcon(Image image);
	void showContent(String text);
	void listenForClick(LikeStatisticsClickReceiver receiver);
	void openDetailPage(Page page);
}
