/*
 * Contract for the platform list view: the block applies the theme, then passes every possible
 * item once, and currentItems receives the current readings.
 */
package nl.cyrator.logic.pages.blocks.beaconList;

import java.util.ArrayList;

import nl.cyrator.logic.ibeacons.BeaconSample;
import nl.cyrator.logic.pages.blocks.BlockView;

public interface BeaconListView extends BlockView {
	void currentItems(ArrayList<BeaconSample> currentList);

	void applyTheme(BeaconListTheming beaconListTheming);

	void possibleItems(BeaconListItemCollection possibleItems);
}
