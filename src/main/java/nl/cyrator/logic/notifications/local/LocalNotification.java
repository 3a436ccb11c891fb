/*
 * Notification tied to an item id and an event time, with its alert scheduled a notify interval
 * before that time.
 */
package nl.cyrator.logic.notifications.local;

import nl.cyrator.logic.notifications.Notification;
import nl.cyrator.logic.notifications.actions.NotificationAction;

public class LocalNotification extends Notification {

    private static final long serialVersionUID = -3492882542505485612L;

    private final long actualtime;

    private final long scheduleTime;

    private final long notify;

    private final String itemId;

    /**
     * Starts false and changes only through setState.
     */
    private boolean state = false;


    public LocalNotification(
            String alertTitle,
            NotificationAction action,
            long time,
            long notify,
            String itemId
    ) {
        super(alertTitle, action);

        // The lead time is subtracted from the event time; for time 1000 and notify 300 the alert
        // is scheduled at 700, in the same unit as time.
        this.scheduleTime = time - notify;

        this.actualtime = time;

        this.notify = notify;

        this.itemId = itemId;
    }

    public long getTime() {
        return actualtime;
    }

    public long getScheduleTime() {
        return scheduleTime;
    }

    public String getItemId() {
        return itemId;
    }

    public void setState(boolean state) {
        this.state = state;
    }

    public boolean getState() {
        return state;
    }
}
