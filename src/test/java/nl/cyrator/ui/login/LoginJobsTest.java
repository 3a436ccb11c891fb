/*
 * Drives the login screen end to end on the main looper: each test launches the app, types or
 * links in credentials, and follows the activities it starts, checking views, registry values and
 * the sessions the server records. Several tests first call fetchedStart, so the second launch
 * sees the settings and language texts fetched by the first. The connection helper changes the
 * shadow connectivity state and broadcasts the change, which drives both the offline label and the
 * theme refetch. The theming helper reads the application's private provider by reflection to see
 * whether the theme has loaded.
 */
package nl.cyrator.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.webkit.WebView;

import java.lang.reflect.Field;

import org.junit.Test;
import org.robolectric.shadows.ShadowNetworkInfo;

import nl.cyrator.logic.InvitadoApplication;
import nl.cyrator.logic.api.ApiParameters;
import nl.cyrator.logic.api.ApiResult;
import nl.cyrator.logic.api.PostApiCall;
import nl.cyrator.logic.settings.Language;
import nl.cyrator.logic.settings.Settings;
import nl.cyrator.logic.theming.ThemingProvider;
import nl.cyrator.ui.AppTest;
import nl.cyrator.ui.R;
import nl.cyrator.ui.activities.DeeplinkActivity;
import nl.cyrator.ui.activities.info.InfoActivity;
import nl.cyrator.ui.activities.loading.AndroidLoadingScreen;
import nl.cyrator.ui.activities.main.AndroidMainScreen;
import nl.cyrator.ui.logic.registry.AndroidRegistry;

/**
 * The login jobs, from the app's start against the API stand-in: log in, wrong code, empty code,
 * locked out, automatic login (stored session token, login link), the no-code and info pages,
 * the offline label; and the error answer the locked-out check rests on.
 */
public class LoginJobsTest extends AppTest {

    @Test
    public void goodLoginGoesThroughTheLoadingScreenToTheMainScreen() throws Exception {
        Activity login = launch();
        typeLogin(login, EMAIL, CODE);
        Activity loading = follow(login);
        assertTrue(loading instanceof AndroidLoadingScreen);
        // The expected colour is parsed from the same setting, so the test follows whatever value
        // that setting holds.
        assertEquals(Color.parseColor(Settings.get("loading_screen_loading_background_color")), background(loading));
        Activity main = follow(loading);
        assertTrue(main instanceof AndroidMainScreen);
        // The token the app stored must be one the server issued, and issued for guest 42.
        assertEquals(Integer.valueOf(42), server.sessions().get(new AndroidRegistry(context()).getString("sessionToken", "")));
    }

    @Test
    public void fetchedStartShowsTheEventsBackgroundColour() throws Exception {
        Activity login = fetchedStart();
        // fetchedStart returns a start that comes after the fetch, so this is the fetched
        // background colour.
        assertEquals(0xFF0B2545, background(login));
    }

    @Test
    public void wrongCodeShowsTheError() throws Exception {
        Activity login = fetchedStart();
        typeLogin(login, EMAIL, "ZZZZ");
        // The server answers asynchronously, so the test waits for the error view before reading
        // its text.
        waitFor("the error", () -> shows(login.findViewById(R.id.login_error)));
        assertEquals("E-mail of code onbekend", text(login, R.id.login_error));
        // A wrong code must not show the locked-out label; the two labels are kept apart.
        assertFalse(shows(login.findViewById(R.id.lockedOutLabel)));
        assertTrue(shows(login.findViewById(R.id.login_button)));
    }

    @Test
    public void emptyCodeIsNotSent() throws Exception {
        Activity login = launch();
        typeLogin(login, EMAIL, "");
        // Lets pending work run, so a code that had been sent would by now have shown the spinner
        // or started another screen.
        settle();
        assertFalse(shows(login.findViewById(R.id.login_loading)));
        assertFalse(shows(login.findViewById(R.id.login_error)));
        assertTrue(shows(login.findViewById(R.id.login_button)));
        // No started activity means the login screen never moved on.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void lockedOutGuestSeesTheLockedOutText() throws Exception {
        Activity login = fetchedStart();
        typeLogin(login, "bob@example.com", "B0B0");
        // This account gets the 401 locked-out answer checked in errorAnswerGivesItsStatusAndBody,
        // and the screen must show the locked-out label, not the generic error.
        waitFor("the locked-out text", () -> shows(login.findViewById(R.id.lockedOutLabel)));
        assertEquals("Dit account is geblokkeerd", text(login, R.id.lockedOutLabel));
        assertFalse(shows(login.findViewById(R.id.login_error)));
    }

    @Test
    public void errorAnswerGivesItsStatusAndBody() throws Exception {
        ApiParameters body = new ApiParameters();
        body.put("email", "bob@example.com");
        body.put("password", "B0B0");
        // Calls the API directly, without any screen, so the status and body that the locked-out
        // check relies on are tested on their own.
        ApiResult result = new PostApiCall("login", new ApiParameters(), body).call();
        assertEquals(401, result.getStatus());
        assertEquals("{\"error\":\"locked out\"}", result.getContent());
    }

    @Test
    public void storedSessionTokenLogsInOnTheNextStart() throws Exception {
        Activity main = loginToMain();
        // Finishing the main screen leaves the stored session token in the registry for the next
        // launch.
        main.finish();

        Activity login = launch();
        // Nothing is typed: the login screen moves on by itself with the stored token.
        Activity loading = follow(login);
        assertTrue(follow(loading) instanceof AndroidMainScreen);
    }

    @Test
    public void loginLinkLogsIn() throws Exception {
        Activity login = launch();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://app.eventhost.example/login?email=" + EMAIL + "&code=" + CODE));
        link.setClass(context(), DeeplinkActivity.class);
        // The link is handled by DeeplinkActivity while the login screen is up, and the login
        // screen then continues as if the code had been typed.
        start(link);

        Activity loading = follow(login);
        assertTrue(follow(loading) instanceof AndroidMainScreen);
        // After a link login no code is left in the registry; the empty default shows it is
        // absent.
        assertEquals("", new AndroidRegistry(context()).getString("code", ""));
    }

    @Test
    public void noCodeAndAboutOpenTheirPages() throws Exception {
        Activity login = fetchedStart();
        login.findViewById(R.id.login_no_code).performClick();
        // The no-code button starts a view intent on the base URL, not an activity of the app.
        Intent noCode = shadowOf(login).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, noCode.getAction());
        assertEquals(Settings.get("base_url") + "no_code", noCode.getDataString());

        login.findViewById(R.id.about).performClick();
        Activity info = follow(login);
        assertTrue(info instanceof InfoActivity);
        // The title and the URL the WebView loads both come from fetched settings and the Dutch
        // language code.
        assertEquals("Over Conference Day", text(info, R.id.page_title));
        assertEquals(Settings.get("base_url") + "aboutContent?lang=NL", shadowOf((WebView) info.findViewById(R.id.content)).getLastLoadedUrl());
    }

    @Test
    public void offlineLabelShowsWhileTheConnectionIsDown() throws Exception {
        Activity login = launch();
        // Waits for the app's threads and the looper, so the label reflects the start's own
        // connectivity state before the connection is changed.
        waitForTheAppsThreads();
        settle();
        assertFalse(shows(login.findViewById(R.id.offlineLabel)));

        connection(false);
        // connection settles the looper itself, so the label already reflects the broadcast here.
        assertTrue(shows(login.findViewById(R.id.offlineLabel)));
        assertEquals(Language.get("loginscreen_offline"), text(login, R.id.offlineLabel));

        connection(true);
        assertFalse(shows(login.findViewById(R.id.offlineLabel)));
    }

    @Test
    public void reconnectFetchesTheThemeAgain() throws Exception {
        // The connection is down before the launch, so the first theme fetch cannot succeed.
        connection(false);
        launch();
        waitForTheAppsThreads();
        assertFalse(theming().provide().isLoaded());

        connection(true);
        // Coming back online must start a new fetch; the test polls until the provider reports the
        // theme loaded.
        waitFor("the theme fetched again", () -> theming().provide().isLoaded());
    }

    /** A later start, once the first has fetched the settings and texts. */
    private static Activity fetchedStart() throws Exception {
        Activity first = launch();
        // Waits for two fetched values, a setting and a language text, so both fetches have
        // finished before the first screen is closed.
        waitFor("the fetched settings and language", () -> "true".equals(Settings.get("show_login_button_bar")) && "INLOGGEN".equals(Language.get("login_button")));
        first.finish();
        return launch();
    }

    private static int background(Activity activity) {
        // Expects the root view's background to be a plain ColorDrawable; any other drawable fails
        // the cast and so the test.
        return ((ColorDrawable) activity.findViewById(R.id.activity).getBackground()).getColor();
    }

    /** Sets the device's connection and sends the broadcast Android sends when it changes. */
    private static void connection(boolean up) throws InterruptedException {
        ConnectivityManager manager = (ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The shadow now reports this network info as active; the detailed state and the state are
        // always both connected or both disconnected.
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(up ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, up ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
        // The app learns of the change only through this broadcast; changing the shadow alone
        // would change nothing on screen.
        context().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        settle();
    }

    private static ThemingProvider theming() {
        try {
            // themingProvider is a private field of the application, so it is read by reflection.
            Field field = InvitadoApplication.class.getDeclaredField("themingProvider");
            field.setAccessible(true);
            return (ThemingProvider) field.get(InvitadoApplication.getInstance());
        } catch (ReflectiveOperationException e) {
            // A missing field fails the test with an AssertionError rather than a checked
            // exception.
            throw new AssertionError(e);
        }
    }
}
