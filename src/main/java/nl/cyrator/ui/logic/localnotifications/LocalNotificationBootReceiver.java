/*
 * Re-creates alarms for saved reminders whenever it receives a broadcast. It parses the registry's
 * "notifications" JSON and rebuilds each LocalNotification. It reschedules only the items whose
 * per-item state flag is true, and it stores the returned id under a per-item key.
 */
package nl.cyrator.ui.logic.localnotifications;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import nl.cyrator.logic.notifications.actions.NotificationAction;
import nl.cyrator.logic.notifications.local.LocalNotification;
import nl.cyrator.logic.notifications.local.LocalNotificationFactory;
import nl.cyrator.logic.registry.Registry;
import nl.cyrator.ui.logic.registry.AndroidRegistry;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LocalNotificationBootReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Get all active reminders
        LocalNotificationFactory factory = new AndroidLocalNotificationFactory(context);
        Registry registry = new AndroidRegistry(context);

        try {
            // Expected shape: {"notifications":[{message, time, notify, itemId, plus openPage or
            // title, url, expectedType}]}. With no saved value, the empty default is not valid
            // JSON, so the JSONException is caught and nothing is scheduled.
            JSONObject current = new JSONObject(registry.getString("notifications", ""));
            JSONArray notifications = current.getJSONArray("notifications");
            for (int i = 0; i < notifications.length(); i++) {
                JSONObject n = notifications.getJSONObject(i);
                NotificationAction action;
                if (n.has("openPage")) {
                    action = new NotificationAction(n.getString("openPage"), null, null, null);
                } else {
                    // Without openPage, all three of title, url and expectedType must be present.
                    // A missing key throws and ends the loop, so the later items are skipped as
                    // well.
                    action = new NotificationAction(null, n.getString("title"), n.getString("url"), n.getString("expectedType"));
                }
                LocalNotification ln = new LocalNotification(n.getString("message"), action, n.getLong("time"), n.getLong("notify"), n.getString("itemId"));
                boolean isReminder = registry.getBoolean("notification_state_for_itemId_" + ln.getItemId(), false);
                if (isReminder) {
                    // Set the alarm again.
                    int notificationId = factory.schedule(ln);
                    // Store it in the registry.
                    registry.setInt("notification_Id_for_itemId_" + ln.getItemId(), notificationId);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
