/*
 * Holder whose four final fields bundle the notification factory and provider, the guest provider
 * and the registry. BeaconSender passes this one object to each BeaconApiCall and
 * BeaconApiReconfigureCall it creates.
 */
package nl.cyrator.logic.ibeacons;

import nl.cyrator.logic.guests.GuestProvider;
import nl.cyrator.logic.notifications.local.LocalNotificationFactory;
import nl.cyrator.logic.notifications.local.LocalNotificationProvider;
import nl.cyrator.logic.registry.Registry;

public class BeaconDependencies {
    public final LocalNotificationFactory localNotificationFactory;
    public final LocalNotificationProvider localNotificationProvider;
    public final GuestProvider guestProvider;
    public final Registry registry;

    public BeaconDependencies(LocalNotificationFactory localNotificationFactory, LocalNotificationProvider localNotificationProvider, GuestProvider guestProvider, Registry registry) {
        this.localNotificationFactory = localNotificationFactory;
        this.localNotificationProvider = localNotificationProvider;
        this.guestProvider = guestProvider;
        this.registry = registry;
    }
}
