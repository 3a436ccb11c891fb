/*
 * Shared services for beacon list blocks and their items. The factory uses blockFactoryFactory to
 * parse nested blocks. The block uses themingProvider and beaconReceiver. Each item passes
 * localNotificationProvider and referenceStore into the runtime dependencies of its nested blocks.
 */
package nl.cyrator.logic.pages.blocks.beaconList;

import nl.cyrator.logic.ibeacons.BeaconReceiver;
import nl.cyrator.logic.notifications.local.LocalNotificationProvider;
import nl.cyrator.logic.pages.blocks.BlockFactoryFactory;
import nl.cyrator.logic.pages.blocks.BlockReferenceStore;
import nl.cyrator.logic.theming.ThemingProvider;

public class BeaconListDependencies {
	public final ThemingProvider themingProvider;
	public final BlockFactoryFactory blockFactoryFactory;
	/**
	 * May be null, in which case BeaconListBlock skips registering its refresh receiver.
	 */
	public final BeaconReceiver beaconReceiver;
	public final LocalNotificationProvider localNotificationProvider;
	public final BlockReferenceStore referenceStore;

	public BeaconListDependencies(ThemingProvider themingProvider,
			BlockFactoryFactory blockFactoryFactory,
			BeaconReceiver beaconReceiver,
			LocalNotificationProvider localNotificationProvider,
			BlockReferenceStore referenceStore) {
		this.themingProvider = themingProvider;
		this.blockFactoryFactory = blockFactoryFactory;
		this.beaconReceiver = beaconReceiver;
		this.localNotificationProvider = localNotificationProvider;
		this.referenceStore = referenceStore;
	}
}
