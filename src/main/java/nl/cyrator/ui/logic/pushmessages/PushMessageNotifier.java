/*
 * Turns queued work into notifications for the user. onHandleWork accepts three intent shapes,
 * checked in this order: a JSON "message" from a push, a "notification" item id from a scheduled
 * alarm, or a serialized "notificationObject". Each shape ends in sendNotification.
 * sendNotification hands the notification to the running app when its main screen is shown and not
 * paused. Otherwise it posts a system notification, and tapping it opens AppstartedActivity.
 */
package nl.cyrator.ui.logic.pushmessages;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.JobIntentService;
import android.support.v4.app.NotificationCompat;

import nl.cyrator.logic.InvitadoApplication;
import nl.cyrator.logic.notifications.Notification;
import nl.cyrator.logic.notifications.actions.NotificationAction;
import nl.cyrator.logic.notifications.local.LocalNotification;
import nl.cyrator.logic.settings.Settings;
import nl.cyrator.ui.AndroidApplication;
import nl.cyrator.ui.R;

import org.json.JSONException;
import org.json.JSONObject;

public class PushMessageNotifier extends JobIntentService {
    public static void enqueueWork(Context context, Intent work) {
        // All work for this service is queued under JOB_ID, because JobIntentService expects one
        // fixed id per service class.
        enqueueWork(context, PushMessageNotifier.class, JOB_ID, work);
    }

    static final int JOB_ID = 1000;

    /**
     * Handles a push message, a scheduled local notification or a notification object.
     */
    @Override
    protected void onHandleWork(Intent intent) {

        Bundle extras = intent.getExtras();
        if (extras.containsKey("message")) {

            try {
                JSONObject JSONMessage = new JSONObject(extras.getString("message"));
                // Only a "message" whose JSON has an "aps" object is handled. Without one, the
                // work ends with no effect.
                if (JSONMessage.has("aps")) {
                    JSONObject pushdata = JSONMessage.getJSONObject("aps");
                    if (pushdata.has("alert")) {
                        String body = pushdata.getString("alert");
                        // alias defaults to null, while pageTitle, url and expectedType default to
                        // empty strings.
                        String alias = JSONMessage.has("alias") ? JSONMessage.getString("alias") : null;
                        String pageTitle = JSONMessage.has("pageTitle") ? JSONMessage.getString("pageTitle") : "";
                        String url = JSONMessage.has("url") ? JSONMessage.getString("url") : "";
                        String expectedType = JSONMessage.has("expectedType") ? JSONMessage.getString("expectedType") : "";

                        Notification notification = new Notification(
                                body, new NotificationAction(alias, pageTitle, url, expectedType)
                        );

                        sendNotification(notification);
                    }

                    // The alert and the badge are independent, so one message can both notify and
                    // add its badge count. A JSONException stops the rest of the handling, but a
                    // notification that was already sent stays sent.
                    if (pushdata.has("badge")) {
                        int badge = pushdata.getInt("badge");
                        InvitadoApplication.getInstance().incrementBadgeNumber(badge);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // From a scheduled local notification
        else if (extras.containsKey("notification")) {

            String notificationItemId = extras.getString("notification");
            // The item id from the alarm's extra is resolved back to the full LocalNotification
            // through the app's provider.
            LocalNotification notification = InvitadoApplication.getInstance().getLocalNotificationProvider().getLocalNotificationByItemId(notificationItemId);
            sendNotification(notification);
        }
        // From an AndroidLocalNotificationFactory
        else if (extras.containsKey("notificationObject")) {
            Notification notification = (Notification) extras.getSerializable("notificationObject");
            sendNotification(notification);

        }
    }

    public void sendNotification(Notification notification) {
        AndroidApplication application = (AndroidApplication) this.getApplication();
        // AppstartedActivity makes the same receivedNotification call with false after the user
        // taps a notification.
        if (application.applicationDidShowMainscreen && !application.applicationOnPause) {
            // Just pass the notification to the application, it will open some window / popup.
            InvitadoApplication.getInstance().receivedNotification(notification, true);
        } else {

            NotificationManager mNotificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
            android.app.Notification compat = new android.app.Notification();
            // A plain Notification is used only to combine the sound and vibrate default flags
            // into one bitfield.
            compat.defaults |= android.app.Notification.DEFAULT_SOUND;
            compat.defaults |= android.app.Notification.DEFAULT_VIBRATE;

            NotificationCompat.Builder mBuilder =
                    new NotificationCompat.Builder(this, getResources().getString(R.string.default_notification_channel_id))
                            .setDefaults(compat.defaults)
                            .setSmallIcon(R.drawable.ic_stat_name)
                            .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher))
                            .setContentTitle(Settings.get("app_name"))
                            .setAutoCancel(true)
                            .setStyle(new NotificationCompat.BigTextStyle().bigText(notification.getAlertBody()))
                            .setContentText(notification.getAlertBody());

            // Channels are required from Android O onwards. Creating the channel again with the
            // same id updates its name and description, so the description follows the latest
            // alert body.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Create the NotificationChannel
                NotificationChannel mChannel;
                CharSequence name = Settings.get("app_name");
                int importance = NotificationManager.IMPORTANCE_DEFAULT;

                String channelId = this.getString(R.string.default_notification_channel_id);
                mChannel = new NotificationChannel(channelId, name, importance);
                mChannel.setDescription(notification.getAlertBody());
                // Register this NotificationChannel with the system
                mNotificationManager.createNotificationChannel(mChannel);

                mBuilder.setChannelId(channelId);
            }

            Intent resultIntent = new Intent(this, AppstartedActivity.class);
            // AppstartedActivity reads this extra back with getSerializable.
            resultIntent.putExtra("notification", notification);
            // Seconds since the epoch, e.g. 5,000,999 ms gives 5000. The value is both the request
            // code and the notification id, so notifications from different seconds stack, while
            // two within one second share an id and the later one replaces the earlier one.
            int uniqueId = (int) (System.currentTimeMillis() / 1000);
            PendingIntent pendingIntent = PendingIntent.getActivity(this, uniqueId, resultIntent,
                    0);
            mBuilder.setContentIntent(pendingIntent);

            mNotificationManager.notify(uniqueId, mBuilder.build());
        }

    }

}
