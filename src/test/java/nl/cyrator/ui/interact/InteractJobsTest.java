/*
 * Drives each interaction block as a guest would: log in, open a page from the side menu, then act
 * on the block's views. Each test checks both what the screen shows and what the server recorded
 * (the inherited server field, keyed by guest id). Shared helpers find blocks by walking the view
 * tree, read texts and advance the main looper clock for delayed effects. They also pass finished
 * activities' results back to the main screen by hand. A registered toast shadow gives toasts a
 * text view, and restart cancels the main screen's timers and finishes it before launching again,
 * so the stored session is what logs the guest in.
 */
package nl.cyrator.ui.interact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import nl.cyrator.logic.InvitadoApplication;
import nl.cyrator.logic.settings.Language;
import nl.cyrator.logic.settings.Settings;
import nl.cyrator.ui.AppTest;
import nl.cyrator.ui.R;
import nl.cyrator.ui.activities.main.AndroidMainScreen;
import nl.cyrator.ui.activities.main.SidepanelAdapter;
import nl.cyrator.ui.activities.ratingDetail.RatingDetailActivity;
import nl.cyrator.ui.blocks.html5FeedbackStatus.AndroidHTML5StatusFeedbackView;
import nl.cyrator.ui.blocks.html5FeedbackStatus.AndroidHTML5StatusFeedbackWebviewActivity;
import nl.cyrator.ui.blocks.myVisitFeedbackStatus.AndroidMyVisitStatusView;
import nl.cyrator.ui.blocks.notification.AndroidNotificationView;
import nl.cyrator.ui.blocks.qrscan.AndroidQRScan;
import nl.cyrator.ui.blocks.qrscan.ScanFragment;
import nl.cyrator.ui.blocks.question.AndroidQuestionView;
import nl.cyrator.ui.blocks.ratingSummary.AndroidRatingSummaryView;
import nl.cyrator.ui.blocks.survey.AndroidSurveyItemView;
import nl.cyrator.ui.blocks.survey.AndroidSurveyView;
import nl.cyrator.ui.blocks.surveyOptionAnswer.AndroidSurveyOptionAnswerView;
import nl.cyrator.ui.blocks.toggle.AndroidToggleView;

/**
 * The interaction blocks of the "meedoen", "program" and "scan" pages, used from the app's start
 * as a guest would: survey, question, rating, toggle, reminder, my-visit status, html5 feedback
 * status and QR scan, against the API stand-in.
 *
 * The toggle restyles its toast's text view, which a toast has for the app's target SDK (28);
 * Robolectric's toasts have no view, so {@link TextToast} gives them the platform's.
 */
@Config(shadows = InteractJobsTest.TextToast.class)
public class InteractJobsTest extends AppTest {

    /**
     * Guest ids under which the server files survey answers, ratings, toggle states and reminder
     * choices.
     */
    private static final int ANNA = 42;
    private static final int CARLA = 44;

    // ---------------------------------------------------------------------------------------
    // Survey

    @Test
    public void surveyTakesOptionAndOpenAnswersWithPreviousAndNextThenFinishesAndIsDoneNextTime() throws Exception {
        Activity main = loginAs("carla@example.com", "C4RL");
        AndroidSurveyView survey = find(openPage(main, "Meedoen"), AndroidSurveyView.class);
        assertEquals("Vraag 1 van 2", text(survey, R.id.survey_title));
        // These item views are collected once, in tree order (index 0 is question 1, index 1 is
        // question 2). Later visibility checks rely on the survey reusing the same views while
        // paging.
        List<AndroidSurveyItemView> items = all(survey, AndroidSurveyItemView.class, v -> true);

        // A click on an option answers the question and advances to the next one.
        option(survey, "Goed").findViewById(R.id.survey_option_answer_content).performClick();
        waitFor("the second question", () -> "Vraag 2 van 2".equals(text(survey, R.id.survey_title)));
        // The server keeps each answer as the JSON body posted for that question id.
        assertEquals("{\"answerId\":\"a1\"}", server.surveyAnswers(CARLA, "s-1").get("q1"));
        assertTrue(shows(items.get(1)));
        assertFalse(shows(items.get(0)));

        // Previous and next only page through the questions: no answer is posted.
        survey.findViewById(R.id.survey_previous).performClick();
        settle();
        assertEquals("Vraag 1 van 2", text(survey, R.id.survey_title));
        assertTrue(shows(items.get(0)));
        survey.findViewById(R.id.survey_next).performClick();
        settle();
        assertTrue(shows(items.get(1)));

        ((TextView) items.get(1).findViewById(R.id.openanswer)).setText("Meer pauzes graag");
        items.get(1).findViewById(R.id.openanswerbutton).performClick();
        // Posting the last answer replaces the questions with the finish text and changes the
        // title.
        waitFor("the finish text", () -> shows(survey.findViewById(R.id.survey_finish)));
        assertEquals("Einde", text(survey, R.id.survey_title));
        assertEquals("{\"text\":\"Meer pauzes graag\"}", server.surveyAnswers(CARLA, "s-1").get("q2"));

        // The next start loads the survey as finished: it shows its done text.
        Activity again = restart(main);
        AndroidSurveyView done = find(openPage(again, "Meedoen"), AndroidSurveyView.class);
        assertTrue(shows(done.findViewById(R.id.survey_done)));
        assertFalse(shows(done.findViewById(R.id.survey_content)));
    }

    @Test
    public void surveyRefusedAnswerShowsTheSurveyError() throws Exception {
        Activity main = loginToMain();
        AndroidSurveyView survey = find(openPage(main, "Meedoen"), AndroidSurveyView.class);
        survey.findViewById(R.id.survey_next).performClick();
        settle();
        // The test gets to question 2 with next alone, so its open answer stays empty.
        AndroidSurveyItemView open = all(survey, AndroidSurveyItemView.class, v -> true).get(1);

        // An empty open answer is refused by the server.
        open.findViewById(R.id.openanswerbutton).performClick();
        // The refused post surfaces as an alert titled "Fout" carrying the survey error text.
        AlertDialog dialog = dialog("Fout");
        assertEquals(Language.get("survey_error_message"), shadowOf(dialog).getMessage().toString());
        assertEquals("Vraag 2 van 2", text(survey, R.id.survey_title));
        // The survey stays on question 2 and nothing is stored for it.
        assertFalse(server.surveyAnswers(ANNA, "s-1").containsKey("q2"));
    }

    @Test
    public void surveyAnswerWhileOfflineShowsTheSurveyError() throws Exception {
        Activity main = loginToMain();
        AndroidSurveyView survey = find(openPage(main, "Meedoen"), AndroidSurveyView.class);
        // With the internet monitor reporting offline, the click still shows the error, and the
        // survey stays on question 1.
        InvitadoApplication.getInstance().getInternetMonitor().setStatus(false);
        option(survey, "Goed").findViewById(R.id.survey_option_answer_content).performClick();
        AlertDialog dialog = dialog("Fout");
        assertEquals(Language.get("survey_error_message"), shadowOf(dialog).getMessage().toString());
        assertEquals("Vraag 1 van 2", text(survey, R.id.survey_title));
    }

    // ---------------------------------------------------------------------------------------
    // Question

    @Test
    public void questionIsPostedAndShowsSuccess() throws Exception {
        Activity main = loginToMain();
        AndroidQuestionView question = find(openPage(main, "Meedoen"), AndroidQuestionView.class);
        ((TextView) question.findViewById(R.id.question)).setText("Komen de slides online?");
        question.findViewById(R.id.postbutton).performClick();

        waitFor("the success mark", () -> shows(question.findViewById(R.id.question_success)));
        // The posted question is recorded under the session's question id.
        assertTrue(server.questions("q-keynote").contains("Komen de slides online?"));
        assertFalse(shows(question.findViewById(R.id.question_loader)));
        // After the success mark, the block clears the field and hides the mark after a delay
        // within 1.5 s of main looper time.
        idleFor(1500);
        assertEquals("", text(question, R.id.question));
        assertFalse(shows(question.findViewById(R.id.question_success)));
    }

    @Test
    public void refusedQuestionShowsTheErrorWhileTheLoaderStays() throws Exception {
        Activity main = loginToMain();
        AndroidQuestionView question = find(openPage(main, "Meedoen"), AndroidQuestionView.class);
        ((TextView) question.findViewById(R.id.question)).setText("   ");
        question.findViewById(R.id.postbutton).performClick();

        AlertDialog dialog = dialog("Post question failed");
        // On refusal the loader stays until the dialog is confirmed; only the positive button
        // hides it.
        assertTrue(shows(question.findViewById(R.id.question_loader)));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertFalse(shows(question.findViewById(R.id.question_loader)));
        assertFalse(shows(question.findViewById(R.id.question_success)));
    }

    // ---------------------------------------------------------------------------------------
    // Rating

    @Test
    public void ratingSummaryOpensTheOwnRatingAndRefreshesAfterPlacingOne() throws Exception {
        Activity main = loginAs("carla@example.com", "C4RL");
        AndroidRatingSummaryView summary = find(openPage(main, "Programma"), AndroidRatingSummaryView.class);
        // The summary fills in asynchronously, so it is polled until the average shows.
        waitFor("the rating summary", () -> "4.0 / 5.0".equals(text(summary, R.id.averageRating)));
        assertEquals("1 beoordeling", text(summary, R.id.numRatings));

        summary.findViewById(R.id.surveydetailsbutton).performClick();
        // follow returns the activity started from main, here the rating detail screen.
        RatingDetailActivity detail = follow(main);
        waitFor("the own rating", () -> "4.0 / 5.0".equals(text(detail, R.id.rating)));
        assertEquals("Goed verhaal", text(detail, R.id.comment));

        View stars = detail.findViewById(R.id.starsImage);
        // A touch at 60% of the stars' width sets 3 of 5 stars. The server then stores the rating
        // as that fraction: 3 / 5 = 0.6.
        touch(stars, stars.getWidth() * 0.6f);
        assertEquals("3.0 / 5.0", text(detail, R.id.rating));
        ((TextView) detail.findViewById(R.id.comment)).setText("Wat korter graag");
        detail.findViewById(R.id.placebutton).performClick();
        waitFor("the placed rating", () -> shows(detail.findViewById(R.id.rating_success)));
        assertEquals(0.6, server.ratings(901).get(CARLA), 0.001);

        // The detail screen closes itself once the success has shown for a while. Its result is
        // then handed to main by hand, as the platform would on return, and that result makes the
        // summary reload.
        idleFor(1500);
        assertTrue(detail.isFinishing());
        shadowOf(main).receiveResult(detail.getIntent(), shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        settle();
        assertEquals("3.0 / 5.0", text(summary, R.id.averageRating));
        assertEquals("1 beoordeling", text(summary, R.id.numRatings));

        summary.findViewById(R.id.surveydetailsbutton).performClick();
        RatingDetailActivity again = follow(main);
        waitFor("the placed comment", () -> "Wat korter graag".equals(text(again, R.id.comment)));
        assertEquals("3.0 / 5.0", text(again, R.id.rating));
    }

    @Test
    public void ratingWithoutStarsIsRefusedAndTheScreenStaysOpen() throws Exception {
        Activity main = loginToMain();
        AndroidRatingSummaryView summary = find(openPage(main, "Programma"), AndroidRatingSummaryView.class);
        summary.findViewById(R.id.surveydetailsbutton).performClick();
        RatingDetailActivity detail = follow(main);
        // The wait also requires the loader to be gone, so the place click is not swallowed while
        // the own rating still loads.
        waitFor("the own rating", () -> "0.0 / 5.0".equals(text(detail, R.id.rating)) && !shows(detail.findViewById(R.id.rating_loader)));

        // Placing with zero stars is refused: the error shows, no rating is stored, and after 1.5
        // s the error hides but the screen stays open.
        detail.findViewById(R.id.placebutton).performClick();
        waitFor("the rating error", () -> shows(detail.findViewById(R.id.rating_error)));
        assertFalse(shows(detail.findViewById(R.id.rating_success)));
        assertNull(server.ratings(901).get(ANNA));
        idleFor(1500);
        assertFalse(detail.isFinishing());
        assertFalse(shows(detail.findViewById(R.id.rating_error)));
    }

    // ---------------------------------------------------------------------------------------
    // Toggle

    @Test
    public void toggleSwitchPostsItsStateAndShowsTheSavedToast() throws Exception {
        Activity main = loginToMain();
        View page = openPage(main, "Meedoen");
        CompoundButton newsletter = toggle(page, "Nieuwsbrief");
        // The switch stays disabled until its state has loaded.
        waitFor("the loaded toggle", newsletter::isEnabled);
        assertFalse(newsletter.isChecked());

        newsletter.performClick();
        waitFor("the saved toast", () -> ShadowToast.getTextOfLatestToast() != null);
        // The toast joins the response's title and message on two lines.
        assertEquals("Verwerkt\nOpgeslagen", ShadowToast.getTextOfLatestToast());
        assertTrue(server.toggleState(ANNA, "t-newsletter"));

        // A toggle without an error message posts its state as well, without a toast.
        CompoundButton photos = toggle(page, "Foto's delen");
        assertTrue(photos.isChecked());
        photos.performClick();
        waitFor("the posted state", () -> !server.toggleState(ANNA, "t-photos"));
        // Flipping both switches back checks that each click posts the new state, not a fixed
        // value.
        newsletter.performClick();
        photos.performClick();
        waitFor("the states posted back", () -> !server.toggleState(ANNA, "t-newsletter") && server.toggleState(ANNA, "t-photos"));
    }

    @Test
    public void refusedToggleShowsTheErrorToast() throws Exception {
        Activity main = loginToMain();
        CompoundButton locked = toggle(openPage(main, "Meedoen"), "Vergrendeld");
        waitFor("the loaded toggle", locked::isEnabled);
        locked.performClick();
        waitFor("the error toast", () -> ShadowToast.getTextOfLatestToast() != null);
        // The refused change leaves the server's state as it was (on).
        assertEquals("Fout\nNiet toegestaan", ShadowToast.getTextOfLatestToast());
        assertTrue(server.toggleState(ANNA, "t-locked"));
    }

    // ---------------------------------------------------------------------------------------
    // Reminder (notification block)

    @Test
    public void reminderSwitchTurnsTheLocalReminderOffAndOnAndTheChoiceIsKept() throws Exception {
        Activity main = loginToMain();
        // The notification block's switch shares the id R.id.toggle with the toggle block's
        // switch, so it is looked up inside that block.
        CompoundButton reminder = find(openPage(main, "Programma"), AndroidNotificationView.class).findViewById(R.id.toggle);
        // The server turns the keynote reminder on until the guest chooses.
        assertTrue(reminder.isChecked());
        // A local alarm is scheduled for the item when the reminder is on.
        assertTrue(reminderScheduled(1002));

        reminder.performClick();
        // The server keeps no choice (null) until the guest posts one, so the wait checks for an
        // explicit FALSE.
        waitFor("the posted choice", () -> Boolean.FALSE.equals(server.reminderState(ANNA, "1002")));
        assertFalse(reminderScheduled(1002));

        // The next start fetches the notifications again: the guest's choice stays.
        Activity again = restart(main);
        reminder = find(openPage(again, "Programma"), AndroidNotificationView.class).findViewById(R.id.toggle);
        // After the restart the reloaded notifications carry the guest's choice, and no alarm is
        // scheduled again.
        assertFalse(reminder.isChecked());
        assertFalse(reminderScheduled(1002));

        reminder.performClick();
        waitFor("the posted choice", () -> Boolean.TRUE.equals(server.reminderState(ANNA, "1002")));
        assertTrue(reminderScheduled(1002));
    }

    // ---------------------------------------------------------------------------------------
    // My-visit status

    @Test
    public void myVisitStatusShowsAddedOrNotAndToggles() throws Exception {
        Activity main = loginToMain();
        AndroidMyVisitStatusView visit = find(openPage(main, "Programma"), AndroidMyVisitStatusView.class);
        waitFor("the status", () -> "ZET OP MIJN PROGRAMMA".equals(text(visit, R.id.title)));

        // tap drains the main looper, so the title changes before the next line with no wait.
        tap(visit.findViewById(R.id.container));
        assertEquals("OP MIJN PROGRAMMA", text(visit, R.id.title));
        // The server has it: the page shown again loads it as added.
        AndroidMyVisitStatusView shownAgain = find(openPage(main, "Programma"), AndroidMyVisitStatusView.class);
        // Opening the page again builds a new block, which reads the status from the server.
        waitFor("the added status", () -> "OP MIJN PROGRAMMA".equals(text(shownAgain, R.id.title)));

        tap(shownAgain.findViewById(R.id.container));
        assertEquals("ZET OP MIJN PROGRAMMA", text(shownAgain, R.id.title));
        AndroidMyVisitStatusView third = find(openPage(main, "Programma"), AndroidMyVisitStatusView.class);
        waitFor("the removed status", () -> "ZET OP MIJN PROGRAMMA".equals(text(third, R.id.title)));
    }

    // ---------------------------------------------------------------------------------------
    // html5 feedback status

    @Test
    public void feedbackStatusOpensItsWebViewAndRefreshesOnReturn() throws Exception {
        Activity main = loginAs("carla@example.com", "C4RL");
        AndroidHTML5StatusFeedbackView feedback = find(openPage(main, "Meedoen"), AndroidHTML5StatusFeedbackView.class);
        waitFor("the feedback status", () -> "Geef feedback".equals(text(feedback, R.id.leftText)));

        feedback.findViewById(R.id.container).performClick();
        AndroidHTML5StatusFeedbackWebviewActivity web = follow(main);
        WebView webView = web.findViewById(R.id.webview);
        // The web view loads the feedback path under the base url setting.
        String url = Settings.get("base_url") + "content/html/feedback";
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());

        // The guest follows the page's link (Robolectric's web view keeps no history of its
        // own: the pages shown are entered), then goes back to the app.
        shadowOf(webView).pushEntryToHistory(url);
        // The link is handed straight to the web view client, which loads it in the same web view.
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, url + "2");
        assertEquals(url + "2", shadowOf(webView).getLastLoadedUrl());
        shadowOf(webView).pushEntryToHistory(url + "2");
        // With two entries in the history, back finishes the activity, which signals the feedback
        // was given.
        web.onBackPressed();
        assertTrue(web.isFinishing());
        // The result is passed back to main, and that makes the status block reload its text.
        shadowOf(main).receiveResult(web.getIntent(), shadowOf(web).getResultCode(), shadowOf(web).getResultIntent());
        waitFor("the refreshed status", () -> "Bedankt voor je feedback".equals(text(feedback, R.id.leftText)));

        // Feedback given: a tap opens nothing more.
        feedback.findViewById(R.id.container).performClick();
        settle();
        // Once feedback is given, the container click starts no activity.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    // ---------------------------------------------------------------------------------------
    // QR scan

    @Test
    public void scannedCodeIsPostedAndItsAnswerShows() throws Exception {
        Activity main = loginToMain();
        AndroidQRScan scan = find(openPage(main, "Scan"), AndroidQRScan.class);
        assertEquals("Scan een code", text(scan, R.id.messageLabel));
        // The watcher is attached before the scan, so every text the label takes from here on is
        // recorded in order.
        List<String> shown = textsShown(scan.findViewById(R.id.messageLabel));

        showToCamera(main, "HELLO");
        waitFor("the answer", () -> "Welkom!".equals(text(scan, R.id.messageLabel)));
        assertTrue(server.scannedCodes().contains("HELLO"));
        // The label passes through busy and scanned before the server's answer.
        assertEquals(Arrays.asList("Bezig...", "Gescand", "Welkom!"), shown);
    }

    @Test
    public void unknownCodeShowsTheScanError() throws Exception {
        Activity main = loginToMain();
        AndroidQRScan scan = find(openPage(main, "Scan"), AndroidQRScan.class);
        List<String> shown = textsShown(scan.findViewById(R.id.messageLabel));

        showToCamera(main, "NO-SUCH-CODE");
        waitFor("the error", () -> "Onbekende code".equals(text(scan, R.id.messageLabel)));
        assertTrue(server.scannedCodes().contains("NO-SUCH-CODE"));
        // No success is shown for a code the server does not know.
        assertEquals(Arrays.asList("Bezig...", "Onbekende code"), shown);
        // After an error the label returns to its prompt within 4 s of main looper time.
        idleFor(4000);
        assertEquals("Scan een code", text(scan, R.id.messageLabel));
    }

    // ---------------------------------------------------------------------------------------
    // Helpers

    /** A text toast as made for a target SDK below 30: a view holding android.R.id.message. */
    @Implements(Toast.class)
    public static class TextToast extends ShadowToast {
        @Implementation
        protected static Toast makeText(Context context, CharSequence text, int duration) {
            Toast toast = ShadowToast.makeText(context, text, duration);
            TextView message = new TextView(context);
            message.setId(android.R.id.message);
            message.setText(text);
            LinearLayout view = new LinearLayout(context);
            view.addView(message);
            toast.setView(view);
            return toast;
        }
    }

    /**
     * The login screen leads to a loading screen and that to the main screen; each follow takes
     * the next activity started.
     */
    private static Activity loginAs(String email, String code) throws Exception {
        Activity login = launch();
        typeLogin(login, email, code);
        Activity loading = follow(login);
        return follow(loading);
    }

    /**
     * Ends the main screen (and its timers, as the process's end would) and starts the app again:
     * the stored session logs the guest in.
     */
    private static Activity restart(Activity main) throws Exception {
        ((AndroidMainScreen) main).cancelAllTimers();
        // Timers are cancelled before finishing, so their callbacks cannot reach the finished
        // screen once the new one starts.
        main.finish();
        Activity login = launch();
        Activity loading = follow(login);
        return follow(loading);
    }

    /** Taps a side-menu item and returns the page's content once it shows. */
    private static View openPage(Activity main, String name) throws Exception {
        // The old content view is kept, so the wait below takes only a new page's content, not the
        // page still shown.
        View old = main.findViewById(R.id.page_content);
        ListView list = main.findViewById(R.id.sidepanel_items);
        SidepanelAdapter adapter = (SidepanelAdapter) list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (name.equals(adapter.getItem(i).getName())) {
                list.performItemClick(list, i, i);
            }
        }
        // Both the title and a new content view must show, since a page of the same name may be
        // opened again.
        waitFor("the page " + name, () -> name.equals(text(main, R.id.page_title))
                && main.findViewById(R.id.page_content) != null && main.findViewById(R.id.page_content) != old);
        settle();
        return main.findViewById(R.id.page_content);
    }

    private static <T extends View> T find(View root, Class<T> type) {
        List<T> found = all(root, type, v -> true);
        // The message names the type, so a failed lookup shows which block was missing.
        assertFalse("a " + type.getSimpleName(), found.isEmpty());
        return found.get(0);
    }

    private static <T extends View> List<T> all(View root, Class<T> type, Predicate<T> which) {
        List<T> found = new ArrayList<T>();
        collect(root, type, which, found);
        return found;
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> void collect(View view, Class<T> type, Predicate<T> which, List<T> found) {
        // Depth-first and parent first, so matches come in layout order; a view failing the
        // predicate still has its children searched.
        if (type.isInstance(view) && which.test((T) view)) {
            found.add((T) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), type, which, found);
            }
        }
    }

    private static String text(View parent, int id) {
        // Throws if the view is missing or not a TextView, which fails the test at the lookup.
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static AndroidSurveyOptionAnswerView option(View survey, String title) {
        List<AndroidSurveyOptionAnswerView> options = all(survey, AndroidSurveyOptionAnswerView.class,
                v -> title.equals(text(v, R.id.title)));
        // Exactly one option must carry the title, otherwise the click could hit the wrong answer.
        assertEquals(1, options.size());
        return options.get(0);
    }

    private static CompoundButton toggle(View page, String label) {
        // The toggle's label is the switch's own text, read by the same id as the switch.
        List<AndroidToggleView> toggles = all(page, AndroidToggleView.class, v -> label.equals(text(v, R.id.toggle)));
        assertEquals(1, toggles.size());
        return toggles.get(0).findViewById(R.id.toggle);
    }

    private static void touch(View view, float x) {
        long now = SystemClock.uptimeMillis();
        // The y of 1 keeps the touch just inside the view's top edge; only x varies.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, 1, 0));
    }

    private static void tap(View view) {
        touch(view, 1);
        // Draining the main looper runs the click's posted work before the caller checks the view.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the main thread's clock run on, for what the app shows for a while. */
    private static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Waits for the dialog with this title to show (the main screen may show others too). */
    private static AlertDialog dialog(String title) throws InterruptedException {
        // A one-element array lets the lambda hand out the dialog it found; the last showing match
        // wins.
        AlertDialog[] found = new AlertDialog[1];
        waitFor("the dialog " + title, () -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                // isShowing skips dialogs already dismissed that ShadowDialog still lists.
                if (dialog instanceof AlertDialog && dialog.isShowing()
                        && title.equals(String.valueOf(shadowOf((AlertDialog) dialog).getTitle()))) {
                    found[0] = (AlertDialog) dialog;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    private static boolean reminderScheduled(int itemId) {
        AlarmManager alarms = (AlarmManager) context().getSystemService(Context.ALARM_SERVICE);
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(alarms).getScheduledAlarms()) {
            // A reminder alarm is recognised by its PendingIntent's request code, which is the
            // item's id.
            if (shadowOf(alarm.operation).getRequestCode() == itemId) {
                return true;
            }
        }
        return false;
    }

    /** Every text the label shows from now on, in order. */
    private static List<String> textsShown(TextView label) {
        List<String> shown = new ArrayList<String>();
        label.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable text) {
                // Only afterTextChanged records, once per change, with the label's whole new text.
                shown.add(text.toString());
            }
        });
        return shown;
    }

    /** Holds a QR code before the scan fragment's camera: one preview frame in NV21. */
    private static void showToCamera(Activity main, String code) throws Exception {
        ScanFragment fragment = (ScanFragment) ((FragmentActivity) main).getSupportFragmentManager().findFragmentById(R.id.scanFrame);
        // The camera field is declared on the fragment's superclass, so it is read by reflection
        // from there.
        Field field = fragment.getClass().getSuperclass().getDeclaredField("camera");
        field.setAccessible(true);
        // The camera opens only once the guest allows it when the app asks.
        assertNull("no camera before the permission", field.get(fragment));
        // Granting the last permission request through the activity is what makes the fragment
        // open its camera.
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {PackageManager.PERMISSION_GRANTED});
        Camera camera = (Camera) field.get(fragment);
        assertNotNull("the camera is open", camera);
        Camera.Size size = camera.getParameters().getPreviewSize();
        // The code is drawn as a square of the preview's shorter side so it fits the frame: a 640
        // × 480 preview gets a 480 × 480 matrix.
        BitMatrix matrix = new QRCodeWriter().encode(code, BarcodeFormat.QR_CODE, Math.min(size.width, size.height), Math.min(size.width, size.height));
        // NV21 holds a full luminance plane followed by interleaved chroma at half resolution, so
        // 640 × 480 needs 640 × 480 × 3 / 2 = 460800 bytes. Only the luminance plane is written
        // here; the chroma bytes stay 0.
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        for (int y = 0; y < size.height; y++) {
            for (int x = 0; x < size.width; x++) {
                boolean dark = x < matrix.getWidth() && y < matrix.getHeight() && matrix.get(x, y);
                // Dark modules get luminance 0 and everything else 255, so the code sits at the
                // top left on a white frame.
                frame[y * size.width + x] = (byte) (dark ? 0 : 255);
            }
        }
        // One preview callback with this frame is what the scanner decodes.
        shadowOf(camera).invokePreviewCallback(frame);
    }
}
