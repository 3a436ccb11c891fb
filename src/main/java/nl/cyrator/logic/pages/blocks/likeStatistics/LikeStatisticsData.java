/*
 * Holds one block's options as parsed by LikeStatisticsBlockFactory; itemId picks the likeable
 * item for both the statistics call and the details page.
 */
package nl.cyrator.logic.pages.blocks.likeStatistics;

public class LikeStatisticsData {

	public final int itemId;
	public final String icon;
	public final String detailsPageTitle;
	public final String customClass;
	public final boolean clickable;
	
	public LikeStatisticsData(int itemId, String icon, String detailsPageTitle, String customClass, boolean clickable) {
		this.itemId = itemId;
		this.icon = icon;
		this.detailsPageTitle = detailsPageTitle;
		this.customClass = customClass;
		this.clickable = clickable;
	}
}
