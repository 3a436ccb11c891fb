/*
 * One candidate entry of a beacon list, pairing a beacon and a distance with the nested blocks
 * shown for it. Its nested views are built on the first createContent call and reused afterwards.
 * Later calls therefore ignore their arguments.
 */
package nl.cyrator.logic.pages.blocks.beaconList;

import java.io.Serializable;

import nl.cyrator.logic.ibeacons.Beacon;
import nl.cyrator.logic.ibeacons.BeaconSample;
import nl.cyrator.logic.messagebus.MessageBus;
import nl.cyrator.logic.pages.blocks.BlockCollection;
import nl.cyrator.logic.pages.blocks.BlockViewCollection;
import nl.cyrator.logic.pages.blocks.RuntimeDependencies;
import nl.cyrator.logic.pages.blocks.ThreadHandler;
import nl.cyrator.logic.pages.blocks.ViewFactoryFactory;
import nl.cyrator.logic.pages.contexts.BaseContext;

public class BeaconListItem implements Serializable{

	private static final long serialVersionUID = -5662274448811741589L;
	private final Beacon beacon;
	private int distance;
	private final BlockCollection blocks;
	private BlockViewCollection views;
	private BeaconListDependencies deps;

	public BeaconListItem(Beacon beacon, int distance,
			BlockCollection blocks, BeaconListDependencies deps) {
		this.beacon = beacon;
		this.distance = distance;
		this.blocks = blocks;
		this.deps = deps;
	}

	public boolean matches(BeaconSample sample) {
		// Both must hold: the beacons are equal and the distances are exactly equal, so a sample
		// of the same beacon at distance 2 does not match an item set to 1.
		return beacon.equals(sample.beacon) && distance == sample.distance;
	}

	public int getDistance() {
		return distance;
	}
	public BlockViewCollection createContent(ThreadHandler mainThreadHandler,
			ViewFactoryFactory factory, BaseContext context, MessageBus messageBus) {
		if (views == null) {
			views = blocks.createContent(new RuntimeDependencies(
					mainThreadHandler, factory, context, messageBus, deps.localNotificationProvider, deps.referenceStore));
		}
		return views;
	}
}
