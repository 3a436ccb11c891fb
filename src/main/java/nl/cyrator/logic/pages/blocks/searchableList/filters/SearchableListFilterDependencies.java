/*
 * Bundles the four providers that filter blocks need, so SearchableListFilterBlockFactory can pass
 * them to each block, such as CheckboxFilterBlock, as one argument. The fields are public and
 * final: they are set once here and read directly instead of through getters. The constructor
 * stores whatever it is given, nulls included.
 */
package nl.cyrator.logic.pages.blocks.searchableList.filters;

import nl.cyrator.logic.guests.GuestProvider;
import nl.cyrator.logic.notifications.local.LocalNotificationProvider;
import nl.cyrator.logic.pages.blocks.BlockFactoryFactory;
import nl.cyrator.logic.theming.ThemingProvider;

public class SearchableListFilterDependencies {
    public final ThemingProvider themingProvider;
    public final BlockFactoryFactory blockFactoryFactory;
    public final LocalNotificationProvider localNotificationProvider;
    public final GuestProvider guestProvider;

    public SearchableListFilterDependencies(ThemingProvider themingProvider, BlockFactoryFactory blockFactoryFactory, LocalNotificationProvider localNotificationProvider, GuestProvider guestProvider) {
        this.themingProvider = themingProvider;
        this.blockFactoryFactory = blockFactoryFactory;
        this.localNotificationProvider = localNotificationProvider;
        this.guestProvider = guestProvider;
    }
}
