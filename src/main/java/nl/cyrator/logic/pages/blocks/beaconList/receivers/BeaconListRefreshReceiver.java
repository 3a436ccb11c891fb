/*
 * Receives beacon list updates and hands each list to the view. The update is posted as a Runnable
 * through the runtime handler rather than applied directly inside the listener callback.
 */
package nl.cyrator.logic.pages.blocks.beaconList.receivers;

import java.util.ArrayList;

import nl.cyrator.logic.ibeacons.BeaconSample;
import nl.cyrator.logic.ibeacons.listeners.BeaconListListener;
import nl.cyrator.logic.pages.blocks.RuntimeDependencies;
import nl.cyrator.logic.pages.blocks.beaconList.BeaconListView;

public class BeaconListRefreshReceiver implements BeaconListListener {
    private final BeaconListView view;
    private final RuntimeDependencies runDeps;


    public BeaconListRefreshReceiver(RuntimeDependencies runDeps, BeaconListView view){
        this.view = view;
        this.runDeps = runDeps;
    }

    @Override
    public void currentList(final ArrayList<BeaconSample> beaconList) {
        // The list parameter is final so the anonymous Runnable can capture it.
        runDeps.handler.run(new Runnable() {
            @Override
            public void run() {
                view.currentItems(beaconList);
            }
        });
    }
}
