/*
 * Listener that receives the current list of beacon samples.
 */
package nl.cyrator.logic.ibeacons.listeners;

import java.util.ArrayList;

import nl.cyrator.logic.ibeacons.BeaconSample;

public interface BeaconListListener {
    public void currentList(ArrayList<BeaconSample> currentList);
}
