/*
 * Drawing contract the block and its helpers call: a first draw, privacy, click handling, theming,
 * detail navigation and in-place reload.
 */
package nl.cyrator.logic.pages.blocks.ratingSummary;

import nl.cyrator.logic.images.Image;
import nl.cyrator.logic.pages.blocks.BlockView;
import nl.cyrator.logic.pages.blocks.ratingSummary.receivers.RatingSummaryClickReceiver;

public interface RatingSummaryView extends BlockView {
    void showContent(Image starsImage, Double averageRating, int numRatings, String single, String multiple, String rateText);
    void setPrivate(boolean isPrivate);
    void listenForClick(RatingSummaryClickReceiver ratingSummaryClickReceiver);
    void applyTheme(RatingSummaryTheming theming);
    void openDetailPage(int itemId, boolean isPrivate);
	/**
	 * Unlike showContent, reload takes no image or rate text; it only updates the average, count
	 * and singular/plural wording.
	 */
	void reload(Double averageRating, int numRatings, String single, String multiple);
}
