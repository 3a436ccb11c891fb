/*
 * Drives the profile screen end to end under Robolectric. Each test logs in, opens the profile by
 * tapping the side panel photo, and then reads or changes the property rows, the save button, the
 * e-ticket download or the more button. The helpers openProfile, rows and edit work only through
 * the view tree. Results are checked on screen and in the profile that server.profile returns for
 * the guest: 42 for the default login (see the guestId check below) and 44 for the second login.
 * waitFor is given the conditions that only become true after a save or a download has run.
 */
package nl.cyrator.ui.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import nl.cyrator.logic.settings.Language;
import nl.cyrator.logic.settings.Settings;
import nl.cyrator.ui.AppTest;
import nl.cyrator.ui.R;
import nl.cyrator.ui.activities.profile.ProfileActivity;

/**
 * Job 20: the profile, opened from the main screen's menu photo.
 */
public class ProfileJobsTest extends AppTest {

    @Test
    public void profileShowsTheGuestsProperties() throws Exception {
        ProfileActivity profile = openProfile(loginToMain());

        // Dieetwens shows an empty value, so a blank value still gives a row. Aanwezig bij diner
        // reads "on" because rows turns a shown switch into on or off.
        assertEquals("Profiel opslaan", text(profile, R.id.profile_save));
        // the hidden property has no row
        assertEquals("[Naam: Anna de Vries, Bedrijf: ACME, E-mail: anna@example.com, Dieetwens: ,"
                + " Aanwezig bij diner: on, Registratienummer: R-0042]", rows(profile).toString());
        // only the editable rows react to a click
        ViewGroup properties = (ViewGroup) profile.findViewById(R.id.profile_properties);
        // Children are counted in the container, so these indexes must match the order the profile
        // adds its rows.
        assertTrue(properties.getChildAt(0).hasOnClickListeners());
        assertFalse(properties.getChildAt(5).hasOnClickListeners());
    }

    @Test
    public void anEditedNameIsSavedAndShownInTheMainScreensHeader() throws Exception {
        // This test logs in as a second guest, so the saved name can be read back without touching
        // the default guest 42.
        Activity login = launch();
        typeLogin(login, "carla@example.com", "C4RL");
        Activity main = follow(follow(login));
        ProfileActivity profile = openProfile(main);

        edit(profile, 0, "Carla de Groot");
        profile.findViewById(R.id.profile_save).performClick();

        // The condition reads the stored profile of guest 44 on each call, so it passes only once
        // the save has reached it.
        waitFor("the saved name at the stand-in", () -> "Carla de Groot".equals(server.profile(44).get("volledigenaam")));
        waitFor("the success message", () -> shows(profile.findViewById(R.id.profile_success_container)));
        // Advancing the main looper by 1.5 s lets a delayed step after the success message run,
        // and that step is what makes the profile finish.
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        assertTrue(profile.isFinishing());
        // Robolectric does not hand an activity result back by itself, so the profile's result
        // code and intent go to main here. Without this, the header would keep the old name.
        shadowOf(main).receiveResult(profile.getIntent(), shadowOf(profile).getResultCode(), shadowOf(profile).getResultIntent());
        assertEquals("Carla de Groot", text(main, R.id.sidepanel_name));
        // The company line is unchanged, because only the name row was edited.
        assertEquals("Cyra", text(main, R.id.sidepanel_company));
    }

    @Test
    public void anEmptyRequiredFieldShowsTheRequiredMessage() throws Exception {
        ProfileActivity profile = openProfile(loginToMain());

        edit(profile, 0, "");
        profile.findViewById(R.id.profile_save).performClick();

        // The dialog text is built from the row's label, Naam, plus the required wording.
        waitFor("the required message", () -> dialogMessage().equals("Naam  is verplicht"));
        // The stored name is unchanged, which shows that the empty value was never sent.
        assertEquals("Anna de Vries", server.profile(42).get("volledigenaam"));
        assertFalse(profile.isFinishing());
    }

    @Test
    public void aRefusedSaveShowsTheErrorDialog() throws Exception {
        ProfileActivity profile = openProfile(loginToMain());

        // Row 2 is E-mail. A value without an @ is refused, as the unchanged stored address below
        // shows.
        edit(profile, 2, "anna-example.com");
        profile.findViewById(R.id.profile_save).performClick();

        waitFor("the error dialog", () -> dialogMessage().equals(Language.get("profile_profile_error_dialog_could_not_save")));
        assertEquals("Fout", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        // The loader must be hidden again after a failed save, not only after a successful one.
        assertFalse(shows(profile.findViewById(R.id.profile_loader)));
        assertEquals("anna@example.com", server.profile(42).get("email"));
        assertFalse(profile.isFinishing());
    }

    @Test
    public void theETicketDownloadsAndOpens() throws Exception {
        ProfileActivity profile = openProfile(loginToMain());
        // a viewer app for the ticket
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        // Robolectric's package manager knows no app for ACTION_VIEW on content URIs. This filter
        // and the activity registered with it let the profile find a viewer.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("content");
        ComponentName viewer = new ComponentName("viewer", "viewer.View");
        shadowOf(profile.getPackageManager()).addActivityIfNotPresent(viewer);
        shadowOf(profile.getPackageManager()).addIntentFilterForActivity(viewer, filter);

        View download = profile.findViewById(R.id.profile_passbook);
        assertTrue(shows(download));
        assertEquals("Download E-Ticket", ((TextView) download).getText().toString());
        download.performClick();

        // getNextStartedActivity removes the intent from the queue, so it is read only once.
        Intent view = shadowOf(profile).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        Uri uri = view.getData();
        // The content URI's authority is checked, not a file path; the file itself is found
        // through the last path segment.
        assertEquals("nl.cyrator.bimonderwijs", uri.getAuthority());
        File ticket = new File(profile.getExternalFilesDir(null), uri.getLastPathSegment());
        assertTrue(ticket.getName().startsWith(Settings.get("eventId") + "_"));
        byte[] png = Files.readAllBytes(ticket.toPath());
        // A PNG file starts with one byte and then the ASCII letters PNG, so bytes 1 to 3 show
        // that real image data was written.
        assertEquals("PNG", new String(png, 1, 3, "US-ASCII"));
    }

    @Test
    public void theMoreButtonOpensItsUrlWithTheToken() throws Exception {
        ProfileActivity profile = openProfile(loginToMain());

        View more = profile.findViewById(R.id.profile_more);
        assertTrue(shows(more));
        more.performClick();

        Intent[] next = new Intent[1];
        // A lambda can only capture effectively final locals, so the one-slot array keeps the
        // intent. getNextStartedActivity consumes it on the call that finds it.
        waitFor("the more page", () -> (next[0] = shadowOf(profile).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, next[0].getAction());
        Uri url = next[0].getData();
        // Everything before the first ? must equal the root URL plus registration/applogin. With
        // no ?, indexOf gives -1 and substring throws, which fails the test.
        assertEquals(server.rootUrl() + "registration/applogin", url.toString().substring(0, url.toString().indexOf('?')));
        assertTrue(url.getQueryParameter("oneTimeToken").startsWith("ott-"));
        assertEquals("42", url.getQueryParameter("guestId"));
        assertEquals("1", url.getQueryParameter("version"));
    }

    /** Taps the photo in the main screen's side panel and returns the profile it opens. */
    private static ProfileActivity openProfile(Activity main) throws Exception {
        View photo = main.findViewById(R.id.sidepanel_photo);
        long now = SystemClock.uptimeMillis();
        // The tap is sent as raw touch events: down at 10,10 and up 50 ms later at the same point.
        // This way, whatever touch handling the photo has sees a full press, not only a click.
        photo.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        photo.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        // follow is given main after the tap, and its result is returned as the profile.
        return follow(main);
    }

    /** "label: value" of every property row the profile shows. */
    private static List<String> rows(Activity profile) {
        List<String> rows = new ArrayList<String>();
        ViewGroup properties = (ViewGroup) profile.findViewById(R.id.profile_properties);
        for (int i = 0; i < properties.getChildCount(); i++) {
            View row = properties.getChildAt(i);
            // Rows that are not shown are skipped, which is why the hidden property has no entry
            // in the list.
            if (shows(row)) {
                // A shown switch gives "on" or "off" from its checked state. Every other row gives
                // the text of its value view.
                String value = shows(row.findViewById(R.id.property_switch))
                        ? (((Switch) row.findViewById(R.id.property_switch)).isChecked() ? "on" : "off")
                        : text(row, R.id.property_value);
                rows.add(text(row, R.id.property_label) + ": " + value);
            }
        }
        return rows;
    }

    /** Taps a property row, types the new value and taps the row again. */
    private static void edit(Activity profile, int row, String value) {
        View block = ((ViewGroup) profile.findViewById(R.id.profile_properties)).getChildAt(row);
        // The first click opens the row's input; the second click, after typing, closes it and
        // copies the input into the value view.
        block.performClick();
        TextView input = (TextView) block.findViewById(R.id.property_input);
        assertTrue(shows(input));
        input.setText(value);
        block.performClick();
        // For example, edit(profile, 0, "") must leave the value view empty. The test can then
        // save an empty required field.
        assertEquals(value, ((TextView) block.findViewById(R.id.property_value)).getText().toString());
    }

    private static String text(View view, int id) {
        // Throws when the id is missing or is not a TextView, which fails the calling test.
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static String dialogMessage() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Gives an empty string until a dialog exists, so waitFor conditions can call equals on it
        // without a null check. Only the latest dialog is read.
        return dialog == null ? "" : shadowOf(dialog).getMessage().toString();
    }
}
