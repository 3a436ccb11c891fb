/*
 * Immutable bundle of the services a searchable list needs. Theming goes to the view, and the
 * block factory factory parses nested blocks and refreshed items. The notification provider and
 * reference store go down to each item, and the guest provider goes to the refresh receiver.
 */
package nl.cyrator.logic.pages.blocks.searchableList;

import nl.cyrator.logic.guests.GuestProvider;
import nl.cyrator.logic.notifications.local.LocalNotificationProvider;
import nl.cyrator.logic.pages.blocks.BlockFactoryFactory;
import nl.cyrator.logic.pages.blocks.BlockReferenceStore;
import nl.cyrator.logic.theming.ThemingProvider;

public class SearchableListDependencies {

	public final ThemingProvider themingProvider;
	public final BlockFactoryFactory blockFactoryFactory;
	public final LocalNotificationProvider localNotificationProvider;
	public final GuestProvider guestProvider;
	public final BlockReferenceStore referenceStore;

	public SearchableListDependencies(ThemingProvider themingProvider,
			BlockFactoryFactory blockFactoryFactory,
			LocalNotificationProvider localNotificationProvider,
			GuestProvider guestProvider, BlockReferenceStore referenceStore) {
		this.themingProvider = themingProvider;
		this.blockFactoryFactory = blockFactoryFactory;
		this.localNotificationProvider = localNotificationProvider;
		this.guestProvider = guestProvider;
		this.referenceStore = referenceStore;
	}
}
