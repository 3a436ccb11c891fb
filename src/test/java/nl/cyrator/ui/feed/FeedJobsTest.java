/*
 * Drives the feed, comment and like features through the main screen's side menu against the test
 * server, comparing what the screens show with what the server holds. Views are read as lists of
 * shown texts gathered from a view tree, and list rows are brought on screen with setSelection
 * before they are read. Posting a photo works by registering a camera activity, writing a JPEG to
 * the file that the app's provider URI names, and returning RESULT_OK. Counts are compared as the
 * Dutch strings the app formats, built here by commentCount and likeCount.
 */
package nl.cyrator.ui.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import nl.cyrator.logic.api.ApiParameters;
import nl.cyrator.logic.api.MultipartPostApiCall;
import nl.cyrator.ui.AppTest;
import nl.cyrator.ui.R;
import nl.cyrator.ui.blocks.image.AndroidImageView;

/**
 * Jobs 10 to 12: the feed on the "feed" page (feed 7), and the comments (item 501) and likes (item
 * 601) on the "program" page, from the app's start against the stand-in.
 */
public class FeedJobsTest extends AppTest {

    /**
     * Positions in the side menu's list, used as both position and id when clicking.
     */
    private static final int PROGRAM = 1;
    private static final int FEED = 3;

    @Test
    public void feedListsTheMessagesRefreshesOnAPullAndLoadsMoreAtTheEnd() throws Exception {
        Activity main = loginToMain();
        ListView list = openFeed(main);
        // The server's messages for feed 7; the first entry must show among the top rows.
        List<String> messages = server.feedMessages(7);
        List<String> top = rowsAt(list, 0);
        assertTrue(top.contains("Welkom op de social wall"));
        assertTrue(top.contains(messages.get(0)));

        // At the end of the list the older messages are loaded, down to the oldest; then the
        // loader row goes.
        waitFor("the oldest message at the end of the list", () ->
                rowsAt(list, list.getCount() - 1).contains("Goedemorgen allemaal!") && list.getFooterViewsCount() == 0);
        // Two rows besides the messages, with the loader footer gone, so every message the server
        // has was loaded exactly once.
        assertEquals(2 + messages.size(), list.getCount());

        // Another guest posts meanwhile; a pull on the list shows it on top.
        ApiParameters post = new ApiParameters();
        post.put("message", "Net binnen bij de keynote");
        post.put("guestId", 44);
        post.put("name", "Carla Jansen");
        post.put("company", "Cyra");
        // Posted straight to the API rather than through the app, so the list cannot know of it;
        // 201 means the server stored it.
        assertEquals(201, new MultipartPostApiCall("feed/7", new ApiParameters(), post).call().getStatus());
        // The list does not refresh by itself, so the new message is not on top yet.
        assertFalse(rowsAt(list, 0).contains("Net binnen bij de keynote"));

        SwipeRefreshLayout refreshable = main.findViewById(R.id.feed_refreshable);
        pull(refreshable);
        waitFor("the new message on top after the pull", () -> rowsAt(list, 0).contains("Net binnen bij de keynote"));
        assertTrue(rowsAt(list, 0).contains("Carla Jansen (Cyra)"));
        // The app must switch the spinner off, since pull() turned it on.
        assertFalse(refreshable.isRefreshing());
        // The refresh must not bring the loader row back.
        assertEquals(0, list.getFooterViewsCount());
    }

    @Test
    public void placedMessageWithAPhotoAppearsInTheFeed() throws Exception {
        Activity main = loginToMain();
        openFeed(main);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Registers an activity for ACTION_IMAGE_CAPTURE, so the capture intent resolves to
        // something.
        installCamera();

        main.findViewById(R.id.feed_add_message_container).performClick();
        waitFor("the message screen", () -> shows(main.findViewById(R.id.feed_message)));
        assertEquals("Anna de Vries", text(main, R.id.feed_message_name));
        assertEquals("ACME", text(main, R.id.feed_message_companyname));

        // The photo button offers the camera, which writes its photo to the file the provider URI
        // names.
        main.findViewById(R.id.feed_message_photo_container).performClick();
        // The chooser is started for a result, and the camera intent is wrapped in its
        // EXTRA_INTENT.
        Intent chooser = shadowOf(main).getNextStartedActivityForResult().intent;
        Intent camera = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Writes into the external files folder under the URI's last segment, which is where the
        // test expects the provider URI to point.
        try (OutputStream out = new FileOutputStream(new File(main.getExternalFilesDir(null), output.getLastPathSegment()))) {
            photo().compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The result carries no data, so the app must read the photo from the file it named
        // itself.
        shadowOf(main).receiveResult(chooser, Activity.RESULT_OK, null);
        settle();
        assertTrue(shows(main.findViewById(R.id.feed_message_photo)));
        // Once a photo is chosen, the add-photo control gives way to the preview.
        assertFalse(shows(main.findViewById(R.id.feed_message_add_photo_container)));

        ((TextView) main.findViewById(R.id.feed_message)).setText("Mijn foto van de stand");
        main.findViewById(R.id.feed_message_add).performClick();
        waitFor("the success state", () -> shows(main.findViewById(R.id.feed_message_success)));
        // The new message is the server's first entry.
        assertEquals("Mijn foto van de stand", server.feedMessages(7).get(0));

        // The success state closes the screen; the refreshed feed shows the message with its photo.
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        waitFor("the feed again", () -> shows(main.findViewById(R.id.feed_list)));
        ListView again = main.findViewById(R.id.feed_list);
        waitFor("the new message in the feed", () -> rowsAt(again, 0).contains("Mijn foto van de stand"));
        assertTrue(rowsAt(again, 0).contains("Anna de Vries (ACME)"));
        // The photo the camera took (320 x 240) shows in the message.
        waitFor("the photo in the new message", () -> !rowsAt(again, 0).isEmpty() && showsPhoto(again));
    }

    @Test
    public void messageTheServerRefusesShowsTheErrorState() throws Exception {
        Activity main = loginToMain();
        openFeed(main);
        main.findViewById(R.id.feed_add_message_container).performClick();
        waitFor("the message screen", () -> shows(main.findViewById(R.id.feed_message)));
        // Counted before sending, to show afterwards that nothing was stored.
        int before = server.feedMessages(7).size();

        // Only blanks: the app sends it, the server answers 400.
        ((TextView) main.findViewById(R.id.feed_message)).setText("   ");
        main.findViewById(R.id.feed_message_add).performClick();
        waitFor("the error state", () -> shows(main.findViewById(R.id.feed_message_error)));
        assertFalse(shows(main.findViewById(R.id.feed_message_success)));
        // The field stays enabled after the error, so the text can be changed and sent again.
        assertTrue(main.findViewById(R.id.feed_message).isEnabled());
        assertEquals(before, server.feedMessages(7).size());
    }

    @Test
    public void placedCommentShowsOnTheDetailsPageAndTheCountBehindGoesUp() throws Exception {
        Activity main = loginToMain();
        openPage(main, PROGRAM, R.id.commentstats_statistics);
        TextView count = main.findViewById(R.id.commentstats_statistics);
        int comments = server.comments(501).size();
        // The page fetches its count after showing, so the count is waited for; 0 reads "0
        // reacties" and 1 reads "1 reactie".
        waitFor("the comment count", () -> count.getText().toString().equals(commentCount(comments)));

        ((View) count.getParent()).performClick();
        waitFor("the comment details", () -> shows(main.findViewById(R.id.comment_message)));
        assertTrue(shownTexts(main.findViewById(R.id.page_frame)).contains("Mooie keynote!"));

        ((TextView) main.findViewById(R.id.comment_message)).setText("Goede vragen uit de zaal");
        main.findViewById(R.id.comment_place).performClick();
        waitFor("the success state", () -> shows(main.findViewById(R.id.comment_success)));
        // Appended at the end, so the new comment sits at the index equal to the old size.
        assertEquals("Goede vragen uit de zaal", server.comments(501).get(comments));
        // The page behind hears of the comment and fetches its count again.
        waitFor("the new count on the page behind", () -> count.getText().toString().equals(commentCount(comments + 1)));

        // Back on the page, the comment button opens the details with the new comment.
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        // The view found now belongs to the page shown again, not to the count checked above.
        waitFor("the program page again with the new count", () -> shows(main.findViewById(R.id.commentstats_statistics))
                && text(main, R.id.commentstats_statistics).equals(commentCount(comments + 1)));
        commentButton(main).performClick();
        waitFor("the new comment on the details page",
                () -> shownTexts(main.findViewById(R.id.page_frame)).contains("Goede vragen uit de zaal"));
    }

    @Test
    public void commentTheServerRefusesShowsTheError() throws Exception {
        Activity main = loginToMain();
        openPage(main, PROGRAM, R.id.commentstats_statistics);
        commentButton(main).performClick();
        waitFor("the comment details", () -> shows(main.findViewById(R.id.comment_message)));
        int before = server.comments(501).size();

        ((TextView) main.findViewById(R.id.comment_message)).setText("   ");
        main.findViewById(R.id.comment_place).performClick();
        // The refusal shows as an alert dialog; waiting on its title skips any earlier dialog that
        // is still the latest.
        waitFor("the error dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "Reactie plaatsen mislukt".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString()));
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertFalse(shows(main.findViewById(R.id.comment_success)));
        assertTrue(main.findViewById(R.id.comment_message).isEnabled());
        assertEquals(before, server.comments(501).size());
    }

    @Test
    public void likeButtonTogglesAndTheStatisticsFollow() throws Exception {
        Activity main = loginToMain();
        openPage(main, PROGRAM, R.id.likestat_statistics);
        TextView statistics = main.findViewById(R.id.likestat_statistics);
        // Reads either "1 vindt dit leuk" or "N vinden dit leuk"; the number before the first
        // space is the current count.
        waitFor("the like statistics", () -> statistics.getText().toString().matches("\\d+ (vindt|vinden) dit leuk"));
        int likes = Integer.parseInt(statistics.getText().toString().split(" ")[0]);
        ImageView icon = likeButton(main).findViewById(R.id.image);
        // The icon's bitmap before the tap, kept for a pixel comparison with sameAs later.
        Bitmap unliked = bitmap(icon);

        likeButton(main).findViewById(R.id.button).performClick();
        waitFor("one like more", () -> statistics.getText().toString().equals(likeCount(likes + 1)));
        // sameAs compares size and pixels, so any change in the drawn icon ends the wait.
        waitFor("the liked icon", () -> !bitmap(icon).sameAs(unliked));
        Bitmap liked = bitmap(icon);

        // The likers list opens from the clickable statistics.
        ((View) statistics.getParent()).performClick();
        waitFor("the likers", () -> shownTexts(main.findViewById(R.id.page_frame)).contains("Anna de Vries"));
        // The likers list also holds the guest with id 44, under the name the server's profile
        // gives.
        assertTrue(shownTexts(main.findViewById(R.id.page_frame)).contains(server.profile(44).get("volledigenaam")));

        // Opened anew, the page shows the guest's like as the server keeps it; a second tap undoes it.
        openPage(main, PROGRAM, R.id.likestat_statistics);
        ImageView shown = likeButton(main).findViewById(R.id.image);
        // The new page must draw the liked icon from the server's state, not from the earlier tap.
        waitFor("the liked icon from the server", () -> bitmap(shown).sameAs(liked));
        likeButton(main).findViewById(R.id.button).performClick();
        TextView after = main.findViewById(R.id.likestat_statistics);
        waitFor("the like undone", () -> after.getText().toString().equals(likeCount(likes)));
        // After the undo, the icon matches the unliked one pixel for pixel.
        assertTrue(bitmap(shown).sameAs(unliked));
    }

    // ---------------------------------------------------------------------------------------

    private static String commentCount(int n) {
        // Singular only for exactly one: 0 gives "0 reacties" and 2 gives "2 reacties".
        return n == 1 ? "1 reactie" : n + " reacties";
    }

    private static String likeCount(int n) {
        // The same rule applies: 1 gives "1 vindt dit leuk" and 3 gives "3 vinden dit leuk".
        return n == 1 ? "1 vindt dit leuk" : n + " vinden dit leuk";
    }

    /** Taps a menu item and waits until its page shows the view with the given id. */
    private static void openPage(Activity main, int position, int id) throws InterruptedException {
        // Taken before the click, so when the page was already open, only a newly built view ends
        // the wait. If no such view is shown yet this is null, and any shown view with that id
        // will do.
        View old = main.findViewById(id);
        ListView menu = main.findViewById(R.id.sidepanel_items);
        // The menu position doubles as the id, and no row view is passed.
        menu.performItemClick(null, position, position);
        waitFor("the page of menu item " + position, () -> {
            View view = main.findViewById(id);
            return view != null && view != old && view.isShown();
        });
    }

    private static ListView openFeed(Activity main) throws InterruptedException {
        openPage(main, FEED, R.id.feed_list);
        ListView list = main.findViewById(R.id.feed_list);
        // More than the two rows that are not messages, so at least one message is in.
        waitFor("the feed's messages", () -> list.getCount() > 2);
        // Lets the rows and images asked for by the first load settle before the test reads the
        // list.
        settle();
        return list;
    }

    private static View commentButton(Activity main) {
        // The button is found through the parent that holds the comment view.
        return ((View) main.findViewById(R.id.comment).getParent()).findViewById(R.id.button);
    }

    private static View likeButton(Activity main) {
        // The grandparent of the first view with the label id in the activity.
        return (View) main.findViewById(R.id.label).getParent().getParent();
    }

    /** Scrolls the list to a row and returns the texts shown then. */
    private static List<String> rowsAt(ListView list, int position) {
        // Scrolls so the row comes into view; rows that are not shown then are left out of the
        // texts.
        list.setSelection(position);
        // The list lays out its rows on the next frame.
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        return shownTexts(list);
    }

    /** What a pull on the list does: the refresh layout hands on to its listener. */
    private static void pull(SwipeRefreshLayout refreshable) throws Exception {
        // The listener is private with no getter, so it is read by reflection, which ties this to
        // the field name in SwipeRefreshLayout.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        // Set first, as the layout itself does before calling its listener, so the test can later
        // check that the app turned it off.
        refreshable.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refreshable)).onRefresh();
    }

    /** A device with a camera app. */
    private static void installCamera() {
        // Only a package manager entry, with no activity class behind it; the test answers the
        // started intent itself.
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "com.example.camera.Capture";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
    }

    private static Bitmap photo() {
        // 320 x 240 in a single colour; showsPhoto recognises the photo by exactly these
        // dimensions.
        Bitmap bitmap = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(30, 120, 200));
        return bitmap;
    }

    private static Bitmap bitmap(ImageView view) {
        // Throws a ClassCastException for any drawable that is not a BitmapDrawable.
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    /** Whether an image block under the view shows the camera's photo. */
    private static boolean showsPhoto(View view) {
        // Both image slots of an image block are checked; a visible one must hold a 320 x 240
        // bitmap.
        if (view instanceof AndroidImageView) {
            for (int id : new int[] {R.id.image, R.id.finalImage}) {
                ImageView image = view.findViewById(id);
                // The instanceof check comes before bitmap(), which would throw for other
                // drawables.
                if (image.isShown() && image.getDrawable() instanceof BitmapDrawable
                        && bitmap(image).getWidth() == 320 && bitmap(image).getHeight() == 240) {
                    return true;
                }
            }
        }
        // Every view group is searched, image blocks included, so nested blocks are found; the
        // first hit ends the search.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (showsPhoto(((ViewGroup) view).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The texts of the text views that show under a view. */
    private static List<String> shownTexts(View view) {
        List<String> texts = new ArrayList<String>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // A TextView is added only when shown, which requires it and every ancestor to be visible.
        if (view instanceof TextView && view.isShown()) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
