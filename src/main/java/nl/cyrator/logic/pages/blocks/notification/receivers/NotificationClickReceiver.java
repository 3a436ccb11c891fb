package nl.cyrator.logic.pages.blocks.notification.receivers;

import nl.cyrator.logic.guests.GuestProvider;
import nl.cyrator.logic.notifications.local.LocalNotification;
import nl.cyrator.logic.notifications.local.LocalNotificationProvider;
import nl.cyrator.logic.pages.blocks.notification.api.NotificationApiCall;
import nl.cyrator.logic.registry.Registry;

/**
 * Applies a toggle of one item's notification: tells the server, stores the state locally, and
 * schedules or cancels the local notification.
 */
public class NotificationClickReceiver
{

    private final GuestProvider guestProvider;
    private final String itemId;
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
        // run() is called directly, not start(), so the post happens on the calling thread and
        // blocks until it finishes.
        new NotificationApiCall(guestProvider, state, itemId).run();

        notification.setState(state);
        // Same key format as read in NotificationBlock; both must change together.
        registry.setBoolean("notification_state_for_itemId_"+notification.getItemId(), state);
        if (state)
        {
            provider.schedule(notification);
        }
        else
        {
            provider.remove(notification);
        }
    }
}
