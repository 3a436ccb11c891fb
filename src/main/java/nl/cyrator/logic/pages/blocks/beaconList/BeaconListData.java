/*
 * Parsed settings for one beacon list: the candidate items, the no-items text, and the custom
 * class used for theming.
 */
package nl.cyrator.logic.pages.blocks.beaconList;

public class BeaconListData {
	public final BeaconListItemCollection possibleItems;
	public final String noItems;
	public final String customClass;

	public BeaconListData(BeaconListItemCollection possibleItems,
			String noItems, String customClass) {
		this.possibleItems = possibleItems;
		this.noItems = noItems;
		this.customClass = customClass;
	}
}
