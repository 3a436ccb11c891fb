/*
 * A base for tests that run the whole app on Robolectric: each test starts from a freshly built
 * set of the logic's static services, and ends by waiting out the app's threads, cancelling timers
 * and dropping those statics again. In between, subclasses drive screens through launch, start and
 * follow, and wait for results through settle and waitFor. Both of those run queued main-looper
 * work while worker threads answer. The login helpers chain these steps: launch the launcher, type
 * and press, then follow two activity starts to the main screen. All helpers are static and act on
 * the single application Robolectric provides.
 */
package nl.cyrator.ui;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import nl.cyrator.logic.InvitadoApplication;
import nl.cyrator.logic.screens.main.MainScreen;
import nl.cyrator.stub.EventApiServer;
import nl.cyrator.stub.StubServerRunner;

/**
 * Runs the app as Android does, on Robolectric, against the event's API stand-in (started by the
 * runner, before the app's Settings are first read).
 */
@RunWith(StubServerRunner.class)
public abstract class AppTest {

    /**
     * Public, so other tests can type the same login that loginToMain types.
     */
    public static final String EMAIL = "anna@example.com";
    public static final String CODE = "X7K2";

    /**
     * One server for the whole run, taken from the runner, so tests can read what it holds after
     * the app has talked to it.
     */
    protected static final EventApiServer server = StubServerRunner.SERVER;

    /**
     * The logic keeps its services in statics, which outlive a test, and a timer of an earlier test
     * may have built them again from that test's registrations. They are built anew here from this
     * test's application, as a fresh process would, with the connection it has.
     */
    @Before
    public void startProcess() throws Exception {
        // Lets a previous test's leftover fetches finish first, so they cannot rebuild the statics
        // after they are dropped below.
        waitForTheAppsThreads();
        dropServices();
        ConnectivityManager connectivity = (ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network, or one that is not connected, starts the freshly built monitor
        // offline.
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        InvitadoApplication.getInstance().getInternetMonitor().setStatus(network != null && network.isConnected());
    }

    @After
    public void endProcess() throws Exception {
        // The app's worker threads may still be finishing a fetch; they would rebuild the statics.
        waitForTheAppsThreads();
        // A page that a timer shows 350 ms after it was asked for lands in this test, not the next.
        Thread.sleep(400);
        // Runs whatever the main looper gathered during the sleep, so that work acts now rather
        // than in the next test.
        try {
            ShadowLooper.idleMainLooper();
        } catch (RuntimeException lateWorkOfAClosedScreen) {
            // The test is over; what its screens still had queued has no one to show it to.
        }
        // Running the looper can start new fetches, so the threads are waited for a second time.
        waitForTheAppsThreads();
        // Read before dropServices clears it; cancelling its timers keeps them from building the
        // services again later. It is null when no main screen was reached.
        MainScreen mainScreen = (MainScreen) staticField("mainScreen").get(null);
        if (mainScreen != null) {
            mainScreen.cancelAllTimers();
        }
        dropServices();
        // Cleared so the next test does not see an activity of this one.
        AndroidApplication.currentActivity = null;
        // The file provider keeps the paths of the first test's files folder, which a new test moves.
        Field paths = FileProvider.class.getDeclaredField("sCache");
        paths.setAccessible(true);
        ((Map<?, ?>) paths.get(null)).clear();
    }

    /** Waits until no other thread runs the app's code (a timer waiting for its time does not). */
    protected static void waitForTheAppsThreads() throws InterruptedException {
        // Gives up after 20 s without failing, and the test then goes on with whatever still runs.
        long end = System.currentTimeMillis() + 20000;
        // Needs five quiet checks in a row, 20 ms apart, which is about 100 ms in all; a single
        // busy check resets the count to zero. The sleep sits in the update, so it also runs after
        // the last check.
        for (int quiet = 0; quiet < 5 && System.currentTimeMillis() < end; Thread.sleep(20)) {
            quiet = runsAppCode() ? 0 : quiet + 1;
        }
    }

    private static boolean runsAppCode() {
        // A thread counts as busy when any frame of its stack lies in the app's package. The
        // calling thread is skipped because it always runs test code of that same package.
        for (Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet()) {
            for (StackTraceElement frame : thread.getValue()) {
                if (thread.getKey() != Thread.currentThread() && frame.getClassName().startsWith("nl.cyrator.")) {
                    return true;
                }
            }
        }
        return false;
    }

    private static void dropServices() throws Exception {
        // The instance goes last: until then a timer of an earlier test still gets the old one
        // instead of building a new one from half-dropped parts.
        for (String name : new String[] {"mainScreen", "beaconReceiver", "logoutClickReceiver", "referenceStore", "internetMonitor", "instance"}) {
            // A static is set with null as the target object; an unknown name throws
            // NoSuchFieldException from staticField.
            staticField(name).set(null, null);
        }
    }

    private static Field staticField(String name) throws NoSuchFieldException {
        // getDeclaredField sees the private fields of InvitadoApplication itself, not those of its
        // superclasses; setAccessible lets get and set pass the private modifier.
        Field field = InvitadoApplication.class.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    protected static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts the manifest's launcher activity from its MAIN/LAUNCHER intent. */
    protected static Activity launch() throws Exception {
        // Null when the manifest declares no launcher activity for this package, which fails the
        // test on the next line.
        Intent intent = context().getPackageManager().getLaunchIntentForPackage(context().getPackageName());
        assertNotNull("launcher activity in the manifest", intent);
        return start(intent);
    }

    /** Creates, starts and resumes the activity an intent names, as Android would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T start(Intent intent) throws Exception {
        // The intent must name an explicit component; the class is loaded from that name so the
        // controller builds the right type.
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        // setup() takes the activity through create, start and resume and makes it visible, all in
        // one step.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        // Lets the work the new screen started during creation reach the looper before the
        // activity is handed back.
        settle();
        return controller.get();
    }

    /** Starts the next activity that {@code from} asked for, waiting for the request. */
    protected static <T extends Activity> T follow(final Activity from) throws Exception {
        // A one-slot array, because the lambda cannot assign a local; it carries the intent out of
        // the poll.
        final Intent[] next = new Intent[1];
        // getNextStartedActivity takes the oldest pending start off the shadow's queue, so
        // consecutive follow calls on one activity step through its starts in order.
        waitFor("an activity started from " + from.getClass().getSimpleName(), () -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        return start(next[0]);
    }

    /** Runs the main looper while the app's worker threads answer, for a short while. */
    protected static void settle() throws InterruptedException {
        // Ten rounds of 20 ms, about 200 ms in all. It waits on no condition, so slower work needs
        // waitFor.
        for (int i = 0; i < 10; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        // One more run picks up what the workers posted during the last sleep.
        ShadowLooper.idleMainLooper();
    }

    protected static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        // A 60 s limit. The condition is checked every 20 ms, after the looper has run, so it sees
        // what posted work has changed.
        long end = System.currentTimeMillis() + 60000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        // Only on time-out: every thread's stack is printed, to show where the app stood, before
        // the test fails with the given description.
        StringBuilder threads = new StringBuilder();
        for (Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet()) {
            threads.append("\n").append(thread.getKey().getName());
            for (StackTraceElement frame : thread.getValue()) {
                threads.append("\n    ").append(frame);
            }
        }
        System.out.println("Threads while waiting for " + what + ":" + threads);
        fail("waited in vain for " + what);
    }

    /** Types the e-mail and code on the login screen and presses its login button. */
    protected static void typeLogin(Activity login, String email, String code) {
        ((TextView) login.findViewById(R.id.login_emailinput)).setText(email);
        ((TextView) login.findViewById(R.id.login_codeinput)).setText(code);
        login.findViewById(R.id.login_button).performClick();
    }

    /** From the app's start, logs the good guest in and returns the main screen, settled. */
    protected static Activity loginToMain() throws Exception {
        Activity login = launch();
        typeLogin(login, EMAIL, CODE);
        // Each screen starts the next: login asks for the loading screen, which asks for the main
        // screen, and follow waits for each request.
        Activity loading = follow(login);
        Activity main = follow(loading);
        // The first page comes in from a timer; waiting for it keeps it out of the next test.
        waitFor("the first page", () -> ((ViewGroup) main.findViewById(R.id.page_frame)).getChildCount() > 0);
        return main;
    }

    protected static String text(Activity activity, int id) {
        // The view must exist and be a TextView; a missing id throws a NullPointerException here.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static boolean shows(View view) {
        // A view that was not found counts as not shown; isShown also requires every ancestor to
        // be visible.
        return view != null && view.isShown();
    }
}
