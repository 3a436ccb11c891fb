/*
 * Serializable value pairing the text shown in an alert with the NotificationAction to perform
 * when it is opened; both are fixed at construction.
 */
package nl.cyrator.logic.notifications;

import java.io.Serializable;

import nl.cyrator.logic.notifications.actions.NotificationAction;

public class Notification implements Serializable {

    private static final long serialVersionUID = -6420229734792181516L;

    private final String alertBody;
    private final NotificationAction action;


    public Notification(String alertBody, NotificationAction action) {
        this.alertBody = alertBody;
        this.action = action;
    }

    public String getAlertBody() {
        return alertBody;
    }

    public NotificationAction getAction() {
        return action;
    }
}
