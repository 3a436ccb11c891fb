/*
 * Holds the fixed settings of one comment statistics block: the item id, the icon passed to the
 * image provider, the details page title and the theming class.
 */
package nl.cyrator.logic.pages.blocks.commentStatistics;

public class CommentStatisticsData {
	public final int itemId;
	public final String icon, detailsPageTitle, customClass;
	
	public CommentStatisticsData(int itemId, String icon, String detailsPageTitle, String customClass) {
		this.itemId = itemId;
		this.icon = icon;
		this.detailsPageTitle = detailsPageTitle;
		this.customClass = customClass;
	}
}
