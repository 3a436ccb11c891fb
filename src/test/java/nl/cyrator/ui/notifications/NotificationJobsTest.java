/*
 * Checks push and local notifications through the app's background services. EnqueuedWork is
 * installed before and forgotten after each test, and runJobs hands the queued work to a newly
 * created PushMessageNotifier, so a push or an alarm becomes a notification only once runJobs is
 * called. push delivers a raw message map to a newly created messaging service; the registration,
 * alarm and badge helpers read what the server and the shadows recorded. loginToMainScreen and
 * onlyNotification are public so other tests can use them.
 */
package nl.cyrator.ui.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.support.v4.app.EnqueuedWork;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

import nl.cyrator.ui.AppTest;
import nl.cyrator.ui.R;
import nl.cyrator.ui.activities.main.AndroidMainScreen;
import nl.cyrator.ui.beacons.BeaconJobsTest;
import nl.cyrator.ui.logic.pushmessages.AndroidFirebaseMessagingService;
import nl.cyrator.ui.logic.pushmessages.PushMessageNotifier;

/**
 * Jobs 23 and 24: push registration, push messages as notifications that open the app, local
 * reminders from the notifications list (at their time and after a reboot) and the badge count.
 */
public class NotificationJobsTest extends AppTest {

    /**
     * The work queued for PushMessageNotifier, set anew by installJobs for each test.
     */
    private EnqueuedWork jobs;

    @Before
    public void installJobs() throws Exception {
        jobs = EnqueuedWork.of(context(), PushMessageNotifier.class);
    }

    @After
    public void uninstallJobs() throws Exception {
        // Forgetting the queue stops work of one test from running in the next.
        EnqueuedWork.forget();
    }

    @Test
    public void theDeviceTokenIsRegisteredWithTheApi() throws Exception {
        loginToMain();
        // The token the app must register is the one the instance id service hands out.
        final String token = FirebaseInstanceId.getInstance().getInstanceId().getResult().getToken();
        // Registration is sent in the background after login, so the server's records are polled.
        waitFor("the push registration", () -> registration(token) != null);
        Map<String, String> registration = registration(token);
        assertEquals("register", registration.get("task"));
        // 42 is the logged-in guest's id, as in the session checks of the other tests.
        assertEquals("42", registration.get("guestId"));
        assertEquals("android", registration.get("os"));
    }

    @Test
    public void aPushMessageShowsANotificationWhoseTapOpensTheMainScreenOnIt() throws Exception {
        ActivityController<AndroidMainScreen> main = loginToMainScreen();
        // With the main screen paused and stopped, the push is shown as a system notification.
        main.pause().stop();

        push("{\"aps\": {\"alert\": \"De lunch staat klaar\"}, \"alias\": \"program\"}");
        // Nothing shows until the queued work runs.
        runJobs();

        Notification notification = onlyNotification();
        assertEquals("De lunch staat klaar", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(R.drawable.ic_stat_name, notification.getSmallIcon().getResId());

        // Starting the notification's saved intent does what a tap would, and the activity it
        // starts goes on to start the main screen.
        Activity appstarted = start(shadowOf(notification.contentIntent).getSavedIntent());
        Intent next = shadowOf(appstarted).getNextStartedActivity();
        assertEquals(AndroidMainScreen.class.getName(), next.getComponent().getClassName());
        // The reorder-to-front flag brings the existing main screen forward instead of creating a
        // new one.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_REORDER_TO_FRONT) != 0);
        // Restarting the kept controller stands for that main screen coming to the front.
        main.restart().resume();
        waitFor("the message's page", () -> "Programma".equals(text(main.get(), R.id.page_title)));
    }

    @Test
    public void aReminderShowsItsNotificationWhenItsAlarmGoesOff() throws Exception {
        ActivityController<AndroidMainScreen> main = loginToMainScreen();
        main.pause().stop();

        // Finds the alarm by the item id carried in the reminder's intent.
        ScheduledAlarm reminder = alarm("1002");
        assertNotNull("the alarm of reminder 1002", reminder);
        // fireAlarm sends the alarm's pending intent; settle lets its receiver run before the
        // queued work is drained.
        shadowOf(alarmManager()).fireAlarm(reminder);
        settle();
        runJobs();

        assertEquals("De keynote begint over 15 minuten", onlyNotification().extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    @Test
    public void afterARebootTheStoredRemindersAreScheduledAgain() throws Exception {
        loginToMain();
        ScheduledAlarm before = alarm("1002");
        assertNotNull("the alarm of reminder 1002", before);

        // A reboot loses the alarms.
        alarmManager().cancelAll();
        // With every alarm cancelled, any alarm found after this boot broadcast was scheduled in
        // answer to it.
        context().sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        settle();

        ScheduledAlarm after = alarm("1002");
        assertNotNull("the alarm of reminder 1002 after the reboot", after);
        // The trigger time is unchanged, so the reminder is rebuilt from its stored time, not from
        // now.
        assertEquals(before.getTriggerAtMs(), after.getTriggerAtMs());
    }

    @Test
    public void theBadgeCountFollowsReceivedNotifications() throws Exception {
        // The launcher shows badges that it is sent by broadcast.
        ResolveInfo launcher = new ResolveInfo();
        launcher.activityInfo = new ActivityInfo();
        launcher.activityInfo.packageName = "com.android.launcher";
        launcher.activityInfo.name = "BadgeReceiver";
        // Gives the badge intent a receiver, so the app finds a launcher that handles it.
        shadowOf(context().getPackageManager()).addResolveInfoForIntent(new Intent("android.intent.action.BADGE_COUNT_UPDATE"), launcher);

        Activity main = loginToMain();
        push("{\"aps\": {\"badge\": 2}}");
        runJobs();
        // The first push sets 2 and the second adds 1, giving 3, so counts add up rather than
        // replace each other.
        assertEquals(2, badge());
        push("{\"aps\": {\"badge\": 1}}");
        runJobs();
        assertEquals(3, badge());

        // Reading the social wall resets it.
        BeaconJobsTest.openMenuItem(main, "Social wall");
        // Opening the social wall resets the count in the background; the last badge broadcast
        // must carry 0.
        waitFor("the badge reset", () -> badge() == 0);
    }

    /** Logs the good guest in from the app's start and keeps the main screen's controller. */
    public static ActivityController<AndroidMainScreen> loginToMainScreen() throws Exception {
        Activity login = launch();
        typeLogin(login, EMAIL, CODE);
        final Activity loading = follow(login);
        final Intent[] next = new Intent[1];
        // The loading screen starts the main screen later, so its intent is polled into the
        // one-element array that the lambda can write to.
        waitFor("the main screen", () -> (next[0] = shadowOf(loading).getNextStartedActivity()) != null);
        ActivityController<AndroidMainScreen> main = Robolectric.buildActivity(AndroidMainScreen.class, next[0]).setup();
        // Runs the work the new screen posted on the looper before the controller is returned.
        settle();
        return main;
    }

    /** The stand-in's registration of a push token, or null. */
    private static Map<String, String> registration(String token) {
        for (Map<String, String> registration : server.pushRegistrations()) {
            // firebasetoken is the key under which the server keeps the registered token.
            if (token.equals(registration.get("firebasetoken"))) {
                return registration;
            }
        }
        // No match, including an empty list, gives null, which callers poll on.
        return null;
    }

    private void runJobs() {
        // Each run uses a new service instance, created as the system would create it, and runIn
        // hands it the queued work.
        jobs.runIn(Robolectric.buildService(PushMessageNotifier.class).create().get());
    }

    private static void push(String message) {
        // A new service instance per message; the payload is a JSON string under the key
        // "message".
        Robolectric.buildService(AndroidFirebaseMessagingService.class).create().get()
                .onMessageReceived(new RemoteMessage(Collections.singletonMap("message", message)));
    }

    public static Notification onlyNotification() {
        List<Notification> shown = shadowOf((NotificationManager) context().getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        // Exactly one notification must show; none or several fail here.
        assertEquals(1, shown.size());
        return shown.get(0);
    }

    private static AlarmManager alarmManager() {
        return (AlarmManager) context().getSystemService(Context.ALARM_SERVICE);
    }

    /** The scheduled alarm of a reminder, by its item id, or null. */
    private static ScheduledAlarm alarm(String itemId) {
        for (ScheduledAlarm alarm : shadowOf(alarmManager()).getScheduledAlarms()) {
            // The reminder's item id is the "notification" extra of the intent behind the alarm's
            // pending intent.
            if (itemId.equals(shadowOf(alarm.operation).getSavedIntent().getStringExtra("notification"))) {
                return alarm;
            }
        }
        return null;
    }

    /** The count of the last badge broadcast, or -1. */
    private static int badge() {
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // Walks from the end so the most recent badge broadcast counts.
        for (int i = sent.size() - 1; i >= 0; i--) {
            if ("android.intent.action.BADGE_COUNT_UPDATE".equals(sent.get(i).getAction())) {
                // A broadcast without a count gives -1.
                return sent.get(i).getIntExtra("badge_count", -1);
            }
        }
        return -1;
    }
}
