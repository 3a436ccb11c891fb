/*
 * Bundles the services a NotificationBlock needs; the factory passes the same instance to each
 * block it creates.
 */
package nl.cyrator.logic.pages.blocks.notification;

import nl.cyrator.logic.guests.GuestProvider;
import nl.cyrator.logic.notifications.local.LocalNotificationProvider;
import nl.cyrator.logic.registry.Registry;
import nl.cyrator.logic.theming.ThemingProvider;

public class NotificationDependencies
{
    /**
     * Used here only to look up the notification by item id; the click receiver schedules through
     * the runtime provider instead.
     */
    public final LocalNotificationProvider localNotificationProvider;
    public final ThemingProvider themingProvider;
    /**
     * Holds each item's on/off choice under a key built from its item id.
     */
    public final Registry registry;
    public final GuestProvider guestProvider;


    public NotificationDependencies(
            LocalNotificationProvider localNotificationProvider,
            ThemingProvider themingProvider,
            Registry registry,
            GuestProvider guestProvider)
    {
        this.localNotificationProvider = localNotificationProvider;
        this.themingProvider = themingProvider;
        this.registry = registry;
        this.guestProvider = guestProvider;
    }

}
