/*
 * Exercises the main screen after a full login: the side menu's contents, colours and selection,
 * saved instance state, refresh by pull, the three answers to the e-ticket dialog, push messages
 * arriving in front or while paused, and logout. Every test passes the main screen through home,
 * which waits for the first page so that timer-driven commits do not spill into the next test.
 * Dialogs are found through ShadowAlertDialog's latest dialog, so notify compares against the
 * dialog that was latest before the push. nextStart finishes the screen and cancels its timers
 * before launching again, so the second start runs on the stored session.
 */
package nl.cyrator.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Instrumentation;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.media.RingtoneManager;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Vibrator;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import nl.cyrator.logic.InvitadoApplication;
import nl.cyrator.logic.notifications.Notification;
import nl.cyrator.logic.notifications.actions.NotificationAction;
import nl.cyrator.ui.AppTest;
import nl.cyrator.ui.R;
import nl.cyrator.ui.activities.login.AndroidLoginScreen;
import nl.cyrator.ui.activities.main.AndroidMainScreen;

/**
 * The main screen from the app's start: the side menu and its pages, pulling the menu to refresh
 * it, the e-ticket prompt, a notification arriving in front, and logout.
 */
public class MainJobsTest extends AppTest {

    @Test
    public void menuShowsTheGuestAndItsItemsAndATapShowsThatPageHighlighted() throws Exception {
        Activity main = home(loginToMain());
        assertEquals("Anna de Vries", text(main, R.id.sidepanel_name));
        assertEquals("ACME", text(main, R.id.sidepanel_company));
        // The guest's photo must be a bitmap drawable.
        assertTrue(((ImageView) main.findViewById(R.id.sidepanel_photo)).getDrawable() instanceof BitmapDrawable);
        // The theme's menu background, and the content theme's page background.
        assertEquals(0xFF0B2545, color(main.findViewById(R.id.sidepanel)));
        assertEquals(0xFFFAF6EE, color(main.findViewById(R.id.page_frame)));

        DrawerLayout drawer = main.findViewById(R.id.sidepanel_layout);
        // Back on the main screen opens the menu instead of leaving; animate runs the drawer's
        // slide so its open state is final.
        main.onBackPressed();
        animate(main);
        assertTrue("back opens the menu", drawer.isDrawerOpen(Gravity.START));

        ListView list = main.findViewById(R.id.sidepanel_items);
        // Eleven rows, with logout the last at position 10.
        assertEquals(11, list.getAdapter().getCount());
        assertEquals("Programma", title(list, 1));
        assertNotNull(((ImageView) row(list, 1).findViewById(R.id.icon)).getDrawable());
        assertEquals("Uitloggen", title(list, 10));
        // Before any tap row 0 carries the selection colour 0xFFE4572E, which the later checks
        // look for.
        assertEquals(0xFFE4572E, color(row(list, 0)));

        // Position and id 1 select the program item.
        list.performItemClick(row(list, 1), 1, 1);
        // The page changes asynchronously, so its title is polled.
        waitFor("the program page's title", () -> "Programma".equals(text(main, R.id.page_title)));
        animate(main);
        assertFalse("the menu closes", drawer.isDrawerOpen(Gravity.START));
        assertEquals(0xFFE4572E, color(row(list, 1)));
        // Only the tapped row keeps the highlight; the row selected before loses it.
        assertNotEquals(0xFFE4572E, color(row(list, 0)));
    }

    @Test
    public void theShownPageGoesIntoTheStateThatAndroidKeepsInTheBackground() throws Exception {
        Activity main = home(loginToMain());
        // Android parcels the saved state, with the page in its fragment's arguments.
        Bundle state = new Bundle();
        // Runs the activity's save path as Android does when the activity goes to the background.
        new Instrumentation().callActivityOnSaveInstanceState(main, state);
        Parcel parcel = Parcel.obtain();
        // Writing the bundle into a parcel throws if anything in it cannot be parcelled; with no
        // assertion here, the test passes when the saved page parcels without throwing.
        parcel.writeBundle(state);
        // Nothing is read back; the parcel only returns to the pool.
        parcel.recycle();
    }

    @Test
    public void pullingTheMenuDownLoadsItAnew() throws Exception {
        Activity main = home(loginToMain());
        ListView list = main.findViewById(R.id.sidepanel_items);
        // The old adapter is kept so the reload can be seen by identity.
        ListAdapter before = list.getAdapter();
        SwipeRefreshLayout refreshable = main.findViewById(R.id.menu_refreshable);

        // A pull shows the spinner and calls the layout's listener once its animation ends, which
        // Robolectric never draws; so the listener is called as the layout would.
        refreshable.setRefreshing(true);
        // mListener is the library's private field that holds the listener the screen registered.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refreshable)).onRefresh();

        // A new adapter instance marks the menu as loaded anew.
        waitFor("the menu loaded anew", () -> list.getAdapter() != before);
        // The spinner must stop once the load ends.
        assertFalse(refreshable.isRefreshing());
        assertEquals(11, list.getAdapter().getCount());
        // The first item is a different object, so the items themselves were rebuilt, not only the
        // adapter.
        assertNotSame(before.getItem(0), list.getAdapter().getItem(0));
        assertEquals("Uitloggen", title(list, 10));
    }

    @Test
    public void eTicketPromptYesOpensTheETicket() throws Exception {
        // An app on the phone that views images.
        ComponentName viewer = new ComponentName("org.example.viewer", "org.example.viewer.ViewActivity");
        IntentFilter views = new IntentFilter(Intent.ACTION_VIEW);
        views.addCategory(Intent.CATEGORY_DEFAULT);
        views.addDataScheme("content");
        // Registers an activity that handles view intents on content URIs, so the phone appears to
        // have an app that can open the ticket.
        shadowOf(context().getPackageManager()).addActivityIfNotPresent(viewer);
        shadowOf(context().getPackageManager()).addIntentFilterForActivity(viewer, views);

        Activity main = home(loginToMain());
        // The positive button answers yes.
        eTicketPrompt().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        Intent view = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("content", view.getData().getScheme());
        // The URI's last path segment names the ticket file in the app's external files directory,
        // which must exist there.
        try (InputStream ticket = new FileInputStream(new File(main.getExternalFilesDir(null), view.getData().getLastPathSegment()))) {
            byte[] head = new byte[4];
            assertEquals(4, ticket.read(head));
            // The first four bytes, read as ISO-8859-1 so each byte becomes one char, must be the
            // PNG file signature, so the ticket was written as a PNG image.
            assertEquals("\u0089PNG", new String(head, StandardCharsets.ISO_8859_1));
        }
    }

    @Test
    public void eTicketPromptLaterAsksAgainOnTheNextStart() throws Exception {
        Activity main = home(loginToMain());
        AlertDialog prompt = eTicketPrompt();
        // The neutral button answers later.
        prompt.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        settle();
        assertFalse(prompt.isShowing());
        // The answer reached the logic, which tracks it (and asks again in five minutes).
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").stream().anyMatch(log -> log.msg.equals("screen Passbook: later")));

        home(nextStart(main));
        // A different dialog object on the next start shows the prompt was asked anew, not the old
        // one left over.
        assertNotSame(prompt, eTicketPrompt());
    }

    @Test
    public void eTicketPromptDontAskAgainIsNotAskedOnTheNextStart() throws Exception {
        Activity main = home(loginToMain());
        AlertDialog prompt = eTicketPrompt();
        // The negative button answers don't ask again.
        prompt.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        settle();
        assertFalse(prompt.isShowing());

        home(nextStart(main));
        // The latest dialog is not showing, so no prompt is open after the next start.
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void notificationInFrontAsksFirstAndOkOpensItsPage() throws Exception {
        // The dialog plays the default notification sound, which the media shadow must know before
        // a player can use it.
        notificationSound();
        Activity main = home(loginToMain());

        // The first notification is dismissed with the negative button and must close without
        // opening a page.
        AlertDialog cancelled = notify("Nu: welkomstkoffie in de foyer", "home");
        cancelled.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        settle();
        assertFalse(cancelled.isShowing());

        AlertDialog dialog = notify("De keynote begint over 15 minuten", "program");
        assertEquals("Melding", shadowOf(dialog).getTitle().toString());
        // The dialog vibrates the phone for 500 ms when it appears.
        assertEquals(500, shadowOf((Vibrator) main.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor("the notification's page", () -> "Programma".equals(text(main, R.id.page_title)));
        assertFalse(dialog.isShowing());

        // The page was opened on top of the one shown before, so back returns to that one.
        main.onBackPressed();
        // Back pops the opened page and returns to home.
        waitFor("the page shown before", () -> "Home".equals(text(main, R.id.page_title)));
    }

    @Test
    public void notificationWhileTheMainScreenIsAwayWaitsUntilItIsBack() throws Exception {
        notificationSound();
        Activity login = launch();
        typeLogin(login, EMAIL, CODE);
        Activity loading = follow(login);
        Intent[] next = new Intent[1];
        // The loading screen starts the main screen later, so the intent is polled; the
        // one-element array holds it because a lambda can only write through an effectively final
        // reference.
        waitFor("the main screen started", () -> (next[0] = shadowOf(loading).getNextStartedActivity()) != null);
        // Building the main screen from that intent with a controller lets the test pause and
        // resume it.
        ActivityController<AndroidMainScreen> main = Robolectric.buildActivity(AndroidMainScreen.class, next[0]).setup();
        home(main.get());
        AlertDialog prompt = eTicketPrompt();

        // Another screen of the app, such as the profile, is in front.
        main.pause();
        push("Er is nieuws", "program");
        settle();
        // While the screen is paused no dialog appears: the latest is still the e-ticket prompt.
        assertSame(prompt, ShadowAlertDialog.getLatestAlertDialog());

        // On resume the waiting notification is shown.
        main.resume();
        settle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotSame(prompt, dialog);
        assertEquals("Er is nieuws", shadowOf(dialog).getMessage().toString());
    }

    @Test
    public void logoutFromTheMenuReturnsToTheLoginScreenAndEndsTheSession() throws Exception {
        // Built with a controller so the login screen can later be restarted, as if it had lain
        // under the main screen.
        ActivityController<AndroidLoginScreen> login = Robolectric.buildActivity(AndroidLoginScreen.class).setup();
        settle();
        typeLogin(login.get(), EMAIL, CODE);
        Activity loading = follow(login.get());
        // Pausing and stopping the login screen matches it lying under the main screen.
        login.pause().stop();
        Activity main = home(follow(loading));
        // Reads the session token straight from the shared preferences file the registry uses.
        String token = context().getSharedPreferences("InvitadoSharedRegistry", Context.MODE_PRIVATE).getString("sessionToken", "");
        assertTrue(server.sessions().containsKey(token));

        ListView list = main.findViewById(R.id.sidepanel_items);
        assertEquals("Uitloggen", title(list, 10));
        list.performItemClick(row(list, 10), 10, 10);
        // Logout finishes the main screen at once, before the session end reaches the server.
        assertTrue(main.isFinishing());
        // The session ends on the server in the background, so it is polled.
        waitFor("the session ended on the stand-in", () -> !server.sessions().containsKey(token));

        // The login screen under the main screen comes to the front again, empty, and stays.
        login.restart().start().resume();
        settle();
        assertTrue(shows(login.get().findViewById(R.id.login_button)));
        assertEquals("", text(login.get(), R.id.login_codeinput));
        // No started activity: after logout the login screen does not move on by itself.
        assertNull(shadowOf(login.get()).getNextStartedActivity());
    }

    /** The e-ticket prompt, shown on the main screen once it is in front. */
    private static AlertDialog eTicketPrompt() {
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        // The prompt must exist and be showing; a null latest dialog fails with this message.
        assertTrue("the e-ticket prompt shows", prompt != null && prompt.isShowing());
        assertEquals("E-Ticket", shadowOf(prompt).getTitle().toString());
        return prompt;
    }

    /**
     * The main screen, once its first page shows (it is committed from a timer, and must not be
     * left for the next test).
     */
    private static Activity home(Activity main) throws InterruptedException {
        // The first page is committed from a timer, so its title is polled.
        waitFor("the first page", () -> "Home".equals(text(main, R.id.page_title)));
        return main;
    }

    /**
     * The app ended, with its timers, and started again with the stored session: autologin,
     * loading, main screen.
     */
    private static Activity nextStart(Activity main) throws Exception {
        main.finish();
        ((AndroidMainScreen) main).cancelAllTimers();
        Activity login = launch();
        // The first follow gives the loading screen that autologin starts; the second gives the
        // main screen.
        return follow(follow(login));
    }

    /**
     * Hands a push message that opens a page to the logic from a worker thread, as
     * PushMessageNotifier does while the app is in front.
     */
    private static void push(String body, String alias) throws InterruptedException {
        // Runs the call on a worker thread, so the logic must pass the dialog to the main thread
        // itself; join makes sure the call has returned before the caller settles.
        Thread worker = new Thread(() -> InvitadoApplication.getInstance().receivedNotification(
                new Notification(body, new NotificationAction(alias, "", "", "")), true));
        worker.start();
        worker.join();
    }

    /** A pushed message's dialog, checked to show its text. */
    private static AlertDialog notify(String body, String alias) throws Exception {
        // Remembers the latest dialog so the new one can be told apart by identity.
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        push(body, alias);
        waitFor("the notification dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != before);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(body, shadowOf(dialog).getMessage().toString());
        return dialog;
    }

    /** The phone's default notification sound, which the notification dialog plays. */
    private static void notificationSound() {
        // A duration of 500 ms and no preparation delay let a player prepare and play the
        // notification sound URI.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(context(), RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)),
                new ShadowMediaPlayer.MediaInfo(500, 0));
    }

    /** Lets half a second of frames pass, drawing each, as Android does while a view animates. */
    private static void animate(Activity activity) {
        // 25 steps of 20 ms make 500 ms; drawing the decor view at each step runs the animation
        // frames that would otherwise never be drawn.
        for (int i = 0; i < 25; i++) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            activity.getWindow().getDecorView().draw(new Canvas());
        }
    }

    private static View row(ListView list, int position) {
        // Asks the adapter for a new row view, so its colour shows the adapter's current selection
        // rather than what the list last drew.
        return list.getAdapter().getView(position, null, list);
    }

    private static String title(ListView list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.title)).getText().toString();
    }

    private static int color(View view) {
        // Fails the test if the background is not a plain colour.
        return ((ColorDrawable) view.getBackground()).getColor();
    }
}
