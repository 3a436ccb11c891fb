package nl.cyrator.logic.notifications.local;

import nl.cyrator.logic.notifications.Notification;

public interface LocalNotificationFactory {

    /**
     * Immediately shows a notification.
     *
     * @param notificationContent
     */
    public void notifyNow(Notification notificationContent);

    /**
     * Schedules a notification.
     *
     * @param notification
     */
    public int schedule(LocalNotification notification);

    /**
     * Removes a scheduled notification by its id.
     */
    public void remove(int id);

    /**
     * Sets a new badge number.
     */
    public void setBadgeNumber(int badgeNumber);
}
