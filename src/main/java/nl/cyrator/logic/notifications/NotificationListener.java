/*
 * Callback that receives a delivered notification together with a wasResumed flag.
 */
package nl.cyrator.logic.notifications;

public interface NotificationListener {

    public void receivedNotification(Notification notification, boolean wasResumed);

}
