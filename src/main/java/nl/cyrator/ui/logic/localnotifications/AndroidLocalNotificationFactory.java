/*
 * The item id, parsed as an int, serves as both the alarm's request code and the returned id, so
 * remove can rebuild a matching PendingIntent. notifyNow skips the alarm and queues the
 * notification for immediate display.
 */
package nl.cyrator.ui.logic.localnotifications;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import me.leolin.shortcutbadger.ShortcutBadger;

import nl.cyrator.logic.notifications.Notification;
import nl.cyrator.logic.notifications.local.LocalNotification;
import nl.cyrator.logic.notifications.local.LocalNotificationFactory;
import nl.cyrator.ui.logic.pushmessages.PushMessageNotifier;
import nl.cyrator.ui.logic.pushmessages.PushMessageReceiver;

/**
 * Schedules local notifications as AlarmManager alarms that PushMessageReceiver hands to
 * PushMessageNotifier.
 */
public class AndroidLocalNotificationFactory implements LocalNotificationFactory {

    private final Context context;

    public AndroidLocalNotificationFactory(Context context) {
        this.context = context;
    }

    @Override
    public int schedule(LocalNotification notification) {
        // The schedule time is in seconds since the epoch. A past time schedules nothing and
        // returns 0.
        if (notification.getScheduleTime() * 1000L < System.currentTimeMillis()) {
            // Date in past.
            return 0;
        }

        Intent intent = new Intent(context, PushMessageReceiver.class);
        Bundle bundle = new Bundle(notification.getClass().getClassLoader());
        // PushMessageNotifier later resolves this item id back to the full notification.
        bundle.putString("notification", notification.getItemId());
        intent.putExtras(bundle);
        // An item id that is not a decimal integer makes new Integer throw NumberFormatException.
        // When the id repeats, FLAG_UPDATE_CURRENT replaces the extras, and set with an equal
        // PendingIntent replaces the earlier alarm.
        PendingIntent sender = PendingIntent.getBroadcast(context, new Integer(notification.getItemId()), intent, PendingIntent.FLAG_UPDATE_CURRENT);
        ((AlarmManager)context.getSystemService(Context.ALARM_SERVICE)).set(AlarmManager.RTC_WAKEUP, notification.getScheduleTime() * 1000L, sender);

        return new Integer(notification.getItemId());
    }

    @Override
    public void remove(int notificationId) {
        Intent intent = new Intent(context, PushMessageReceiver.class);
        // Intent equality ignores extras, so the same receiver class plus the same request code
        // matches the PendingIntent made in schedule.
        PendingIntent sender = PendingIntent.getBroadcast(context, notificationId, intent, 0);
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        am.cancel(sender);
    }

    @Override
    public void notifyNow(Notification notification) {
        Intent intent = new Intent(context, PushMessageNotifier.class);
        intent.putExtra("notificationObject", notification);
        PushMessageNotifier.enqueueWork(context, intent);
    }

    @Override
    public void setBadgeNumber(int badgeNumber) {
        ShortcutBadger.applyCount(context, badgeNumber);
    }
}
