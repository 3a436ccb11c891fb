/*
 * Applies a guest's toggle of a notification. It reports the new state to the server on a
 * background thread, schedules or removes the local notification, and records the choice in the
 * registry so NotificationBlock restores it next time.
 */
package nl.cyrator.logic.pages.blocks.notification.receivers;

import nl.cyrator.logic.guests.GuestProvider;
import nl.cyrator.logic.notifications.local.LocalNotification;
import nl.cyrator.logic.notifications.local.LocalNotificationProvider;
import nl.cyrator.logic.pages.blocks.notification.api.NotificationApiCall;
import nl.cyrator.logic.registry.Registry;

public class NotificationClickReceiver
{

    private final GuestProvider guestProvider;
    private final String itemId;
    /**
     * The same instance NotificationBlock looked up and seeded with the stored state.
     */
    private LocalNotification notification;
    private Registry registry;
    private final LocalNotificationProvider provider;


    public NotificationClickReceiver(Registry registry, GuestProvider guestProvider, String itemId, LocalNotification notification, LocalNotificationProvider provider)
    {
        this.registry = registry;
        this.guestProvider = guestProvider;
        this.itemId = itemId;
        this.notification = notification;
        this.provider = provider;
    }

    public void update(boolean state)
    {
        // start() runs the call on its own thread and nothing waits for it, so the local changes
        // below happen whatever the server answers.
        new NotificationApiCall(guestProvider, state, itemId).start();

        notification.setState(state);
        if (state)
        {
            provider.schedule(notification);
        }
        else
        {
            provider.remove(notification);
        }
        // Same key format as read in NotificationBlock; both must change together. Written after
        // remove(), which drops this key, so the guest's choice is kept.
        registry.setBoolean("notification_state_for_itemId_"+notification.getItemId(), state);
    }
}
