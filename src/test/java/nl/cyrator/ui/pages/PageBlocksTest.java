/*
 * Logs in through the shared AppTest helpers and checks, block by block, how the home page and the
 * info page render the page JSON the server returns. Most tests start with homeBlocks, which waits
 * until the page content holds children and returns that container. Assertions then index its
 * children by position, so the block order in the JSON and these indexes must change together.
 * Taps go through tap or performClick, followed by settle or waitFor, and results are read back
 * from started intents, the page title, or the visible texts that allTexts gathers. Times are
 * compared in Europe/Amsterdam against a window of seconds taken around the login.
 */
package nl.cyrator.ui.pages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import nl.cyrator.logic.link.Link;
import nl.cyrator.logic.menu.MenuItem;
import nl.cyrator.logic.settings.Settings;
import nl.cyrator.ui.AppTest;
import nl.cyrator.ui.R;
import nl.cyrator.ui.blocks.clickable.AndroidClickableView;
import nl.cyrator.ui.blocks.delayed.AndroidDelayedView;
import nl.cyrator.ui.blocks.image.AndroidImageView;
import nl.cyrator.ui.blocks.image.ImageActivity;
import nl.cyrator.ui.blocks.link.AndroidLinkView;
import nl.cyrator.ui.blocks.unknown.AndroidUnknownView;

/**
 * Pages and their display blocks, from the stand-in's page JSON: the "home" page (the first menu
 * item, shown after login) holds every plain display block; "info" holds an html5 block.
 */
public class PageBlocksTest extends AppTest {

    @Test
    public void homePageShowsEachDisplayBlockWithItsDataInTheContentTheme() throws Exception {
        // Seconds on both sides of the login: the times on the page depend on when the page was
        // served, so each expected time is checked against both ends of this window.
        long before = System.currentTimeMillis() / 1000;
        Activity main = loginToMain();
        ViewGroup blocks = homeBlocks(main);
        long after = System.currentTimeMillis() / 1000;
        // Blocks 8, 12 and 13 load their images lazily; waiting for all three before asserting
        // keeps assertImage from reading a view that is not shown yet.
        waitFor("the lazily loaded images", () -> shows(blocks.getChildAt(8).findViewById(R.id.finalImage))
                && shows(blocks.getChildAt(12).findViewById(R.id.finalImage)) && shows(blocks.getChildAt(13).findViewById(R.id.finalImage)));

        // No fixed block on the page: the scrollable page layout, in the content background.
        assertTrue(blocks.getParent() instanceof ScrollView);
        assertEquals(0xFFFAF6EE, ((ColorDrawable) main.findViewById(R.id.page_frame).getBackground()).getColor());

        // Nineteen children, indexes 0 to 18 below, each naming one block; adding a block to the
        // JSON shifts every later index.
        assertEquals(19, blocks.getChildCount());
        assertTexts(blocks.getChildAt(0), "Conference Day 2026", "Welkom");
        assertTexts(blocks.getChildAt(1), "Live", "twee minuten geleden", "Zaal A loopt vol");
        assertTexts(blocks.getChildAt(2), "Conference Day", "Utrecht, Jaarbeurs");
        assertImage(blocks.getChildAt(2).findViewById(R.id.background), 600, 200);
        assertImage(blocks.getChildAt(2).findViewById(R.id.image), 100, 100);
        // timerbar: from half an hour ago to 1.5 hours ahead, so a quarter has passed
        assertTime(before - 1800, after - 1800, text(blocks.getChildAt(3), R.id.start));
        assertTime(before + 5400, after + 5400, text(blocks.getChildAt(3), R.id.end));
        // A quarter because 1800 s of a 7200 s span have passed: 1800 / (1800 + 5400) = 0.25; the
        // 0.01 tolerance absorbs the seconds spent logging in.
        assertEquals(0.25f, ((LinearLayout.LayoutParams) blocks.getChildAt(3).findViewById(R.id.timer_filled).getLayoutParams()).weight, 0.01f);
        // timed: the current one shows its blocks, the one of next year not yet
        assertTexts(blocks.getChildAt(4), "Nu live: de keynote");
        // With no strings given, assertTexts expects the block to show no non-blank text at all.
        assertTexts(blocks.getChildAt(5));
        assertTexts(blocks.getChildAt(6), "Over het event");
        assertTexts(blocks.getChildAt(7), "Welkom op Conference Day.");
        assertTexts(blocks.getChildAt(8), "Hal A", "Begane grond");
        assertImage(blocks.getChildAt(8).findViewById(R.id.finalImage), 400, 200);
        assertTexts(blocks.getChildAt(9), "Programma", "Website");
        assertTexts(blocks.getChildAt(10), "Praktische info", "Parkeren: P1");
        assertTexts(blocks.getChildAt(11), "Wifi: conf2026", "Garderobe gratis");
        assertTexts(blocks.getChildAt(12), "Nieuwe spreker", "Jan Jansen opent de dag");
        assertImage(blocks.getChildAt(12).findViewById(R.id.finalImage), 160, 100);
        assertTexts(blocks.getChildAt(13), "Jan Jansen", "Keynote");
        assertTexts(blocks.getChildAt(14), "10:00", "Opening", "Zaal A");
        assertTrue(shows(blocks.getChildAt(14).findViewById(R.id.icon)));
        // The program item starts half an hour and ends an hour after the page was served, checked
        // against the same login window as the timer bar.
        assertTime(before + 1800, after + 1800, text(blocks.getChildAt(15), R.id.program_item_start_time));
        assertTime(before + 3600, after + 3600, text(blocks.getChildAt(15), R.id.program_time_end_time));
        assertEquals("Opening", text(blocks.getChildAt(15), R.id.program_item_title));
        assertEquals("Zaal A", text(blocks.getChildAt(15), R.id.program_item_sub_title));
        assertEquals("Jan Jansen", text(blocks.getChildAt(15), R.id.program_item_sub_sub_title));
        // 16 (referenced) and 17 (delayed) have tests of their own.
        assertTrue(blocks.getChildAt(18) instanceof AndroidUnknownView);
        assertTexts(blocks.getChildAt(18));
    }

    @Test
    public void imageTapOpensItFullScreen() throws Exception {
        Activity main = loginToMain();
        // first finds the image block depth first; its finalImage shows only once loading ends,
        // hence the wait before the click.
        View image = first(homeBlocks(main), AndroidImageView.class).findViewById(R.id.finalImage);
        waitFor("the image to load", () -> shows(image));

        image.performClick();
        // The activity that follow returns must be ImageActivity, showing the same 400x200 picture
        // on its own background.
        Activity full = follow(main);

        assertTrue(full instanceof ImageActivity);
        assertImage(full.findViewById(R.id.image), 400, 200);
        assertEquals(0xFFDDDDDD, ((ColorDrawable) full.findViewById(R.id.container).getBackground()).getColor());
    }

    @Test
    public void clickableOpensItsChildPage() throws Exception {
        Activity main = loginToMain();

        // tap sends real touch events rather than calling performClick, so the clickable block's
        // own touch handling is exercised.
        tap(first(homeBlocks(main), AndroidClickableView.class));
        // The new page's text is awaited first; the title is asserted only once the page is known
        // to have loaded.
        waitFor("the program page", () -> allTexts(main.findViewById(R.id.page_content)).contains("Meer over de keynote"));

        assertEquals("Programma", text(main, R.id.page_title));
    }

    @Test
    public void linkOpensItsUrl() throws Exception {
        // Registers an app that views https, so the link has somewhere to go; the next test covers
        // the case where nothing can view the endpoint.
        installActivity("org.example.browser", Intent.ACTION_VIEW, "https");
        Activity main = loginToMain();

        tap(first(homeBlocks(main), AndroidLinkView.class).findViewById(R.id.content));
        // Robolectric records the intent the activity asked to start; null would mean the tap
        // started nothing.
        Intent opened = shadowOf(main).getNextStartedActivity();

        assertNotNull(opened);
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(Uri.parse("https://example.org"), opened.getData());
    }

    /** An endpoint that only another action than viewing can open is skipped, not started. */
    @Test
    public void linkSkipsAnEndpointThatNothingCanView() throws Exception {
        // Only a handler for DIAL on tel exists, so no installed activity takes a VIEW intent for
        // this endpoint.
        installActivity("org.example.dialer", Intent.ACTION_DIAL, "tel");
        Activity main = loginToMain();
        // As Android does, starting an intent that no activity takes throws.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Link link = new Link();
        // An intent URI whose action is DIAL on the tel scheme; the link view must still not start
        // it.
        link.addEndpoint("intent:0123#Intent;scheme=tel;action=android.intent.action.DIAL;end");

        first(homeBlocks(main), AndroidLinkView.class).openLink(link);

        // Null means no activity was started, and because checkActivities is on, no exception
        // escaped openLink either.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    /**
     * Jan's picture keeps its circle when home shows again, now that the image is loaded; on a
     * screen of density 2 the circle leaves the picture's corners out.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "xhdpi")
    public void bigImageItemKeepsItsCircleWhenThePageShowsAgain() throws Exception {
        Activity main = loginToMain();
        // Block 13 is the big image item; it is loaded once before leaving home, so the return
        // visit shows an already loaded image.
        View loaded = homeBlocks(main).getChildAt(13);
        waitFor("the lazily loaded image", () -> shows(loaded.findViewById(R.id.finalImage)));
        // Leaving home for another page and coming back makes home show again, the case in which
        // the circle must survive.
        openMenuItem(main, "Programma");
        waitFor("the program page", () -> "Programma".equals(text(main, R.id.page_title)));
        openMenuItem(main, "Home");
        waitFor("home again", () -> "Home".equals(text(main, R.id.page_title)));

        Bitmap jan = ((BitmapDrawable) ((ImageView) homeBlocks(main).getChildAt(13).findViewById(R.id.image)).getDrawable()).getBitmap();
        // Pixel (0, 0) is a corner outside the circle, so its alpha must be 0; NATIVE graphics
        // mode makes Robolectric draw real pixels that can be read back.
        assertEquals(0, Color.alpha(jan.getPixel(0, 0)));
    }

    /** An app whose activity takes the action for the scheme from a browsable link. */
    private static void installActivity(String app, String action, String scheme) throws Exception {
        // The activity's class name is derived from the package, for example
        // org.example.browser.Main.
        ComponentName activity = new ComponentName(app, app + ".Main");
        IntentFilter filter = new IntentFilter(action);
        // The filter carries both DEFAULT and BROWSABLE, so an intent that asks for either
        // category still matches it.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addCategory(Intent.CATEGORY_BROWSABLE);
        filter.addDataScheme(scheme);
        // The component is registered before its filter is attached, and registering it again when
        // already present does nothing.
        shadowOf(context().getPackageManager()).addActivityIfNotPresent(activity);
        shadowOf(context().getPackageManager()).addIntentFilterForActivity(activity, filter);
    }

    /** The fetched content ends in a text block without its content; the blocks before it show. */
    @Test
    public void delayedBlockShowsTheBlocksItFetchedDespiteABrokenEntry() throws Exception {
        Activity main = loginToMain();
        ViewGroup delayed = first(homeBlocks(main), AndroidDelayedView.class);

        // The wait is on the text of the last block that shows, so by then the fetched blocks
        // before it have been added.
        waitFor("the fetched news", () -> allTexts(delayed).contains("Lunch verplaatst"));

        // The loader is hidden once fetching has finished, even though the last entry could not be
        // built.
        assertFalse(shows(delayed.findViewById(R.id.delayed_loader)));
        // The broken text block adds no visible text, so these four texts are all that allTexts
        // collects.
        assertTexts(delayed, "Nieuwe spreker", "Jan Jansen opent de dag", "Lunch verplaatst", "De lunch is in Hal A");
    }

    @Test
    public void referencedBlockShowsTheBlockItNames() throws Exception {
        Activity main = loginToMain();

        // The referenced block on home names "prog-keynote", a program item of the program page.
        View referenced = homeBlocks(main).getChildAt(16);

        // The referenced block renders the named program item's own views, so it carries that
        // item's title and subtitle ids.
        assertEquals("Keynote", text(referenced, R.id.program_item_title));
        assertEquals("Zaal A", text(referenced, R.id.program_item_sub_title));
    }

    @Test
    public void infoPageShowsItsHtml5BlockOnAFixedPage() throws Exception {
        Activity main = loginToMain();
        // Home is loaded first, so the page switch starts from a main screen that has finished its
        // first page.
        homeBlocks(main);

        openMenuItem(main, "Info");
        // The webview is awaited along with the title, since the title may change before the html5
        // block's view is added.
        waitFor("the info page", () -> "Info".equals(text(main, R.id.page_title)) && main.findViewById(R.id.webview) != null);
        WebView web = main.findViewById(R.id.webview);
        waitFor("the info page's URL", () -> shadowOf(web).getLastLoadedUrl() != null);

        // The page content has no ScrollView around it: a page with this block is laid out as a
        // fixed page, unlike home.
        assertFalse(main.findViewById(R.id.page_content).getParent() instanceof ScrollView);
        // The URL carries guest id 42, and the session header sent with it must be one the server
        // issued to guest 42.
        assertEquals(Settings.get("base_url") + "content/html/info?guest=42", shadowOf(web).getLastLoadedUrl());
        assertEquals(Integer.valueOf(42), server.sessions().get(shadowOf(web).getLastAdditionalHttpHeaders().get("X-API-SESSION-TOKEN")));
    }

    private static ViewGroup homeBlocks(Activity main) throws InterruptedException {
        // The page counts as loaded once page_content exists and holds at least one child.
        waitFor("the home page", () -> main.findViewById(R.id.page_content) != null
                && ((ViewGroup) main.findViewById(R.id.page_content)).getChildCount() > 0);
        return main.findViewById(R.id.page_content);
    }

    /**
     * The same lookup as BeaconJobsTest.openMenuItem: the first item whose name matches is
     * clicked, and no match fails the test.
     */
    private static void openMenuItem(Activity main, String name) {
        ListView items = main.findViewById(R.id.sidepanel_items);
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            if (name.equals(((MenuItem) items.getAdapter().getItem(i)).getName())) {
                items.performItemClick(null, i, i);
                return;
            }
        }
        throw new AssertionError("no menu item " + name);
    }

    /** A finger down and up in the middle of the view. */
    private static void tap(View view) throws InterruptedException {
        // Both events share the same down time; the up event comes 50 ms later, so the pair reads
        // as a short tap on one spot.
        long now = SystemClock.uptimeMillis();
        // Touch coordinates are relative to the view, so its middle is half its width and half its
        // height.
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        settle();
    }

    /**
     * Checks the view itself before its children, depth first, and returns null when nothing in
     * the tree matches.
     */
    private static <T extends View> T first(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = first(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The texts a user sees in a view, in order. */
    private static List<String> allTexts(View view) {
        List<String> texts = new ArrayList<>();
        // Blank texts are skipped and the rest trimmed, so padding and empty labels do not upset
        // the expected lists.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().trim().length() > 0) {
            texts.add(((TextView) view).getText().toString().trim());
        }
        // Not else-if: a view is checked as text and is also descended into when it is a
        // ViewGroup.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(allTexts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    private static void assertTexts(View block, String... expected) {
        // Compares the whole ordered list, so an extra, missing or reordered text fails the
        // assertion.
        assertEquals(Arrays.asList(expected), allTexts(block));
    }

    private static String text(View block, int id) {
        // Throws a NullPointerException when no view has the id, and a ClassCastException when
        // that view is not a TextView.
        return ((TextView) block.findViewById(id)).getText().toString();
    }

    /** The image view shows the stand-in's picture of that size. */
    private static void assertImage(View view, int width, int height) {
        assertTrue(shows(view));
        Bitmap bitmap = ((BitmapDrawable) ((ImageView) view).getDrawable()).getBitmap();
        // Width and height are joined into one string so that a failure shows both sizes at once,
        // for example 400x200.
        assertEquals(width + "x" + height, bitmap.getWidth() + "x" + bitmap.getHeight());
    }

    /** The time the stand-in filled in lies between two seconds of the test, a few seconds apart. */
    private static void assertTime(long from, long to, String shown) {
        // Both ends of the window are formatted as HH:mm in Europe/Amsterdam, and the shown time
        // must equal one of them; a login from 09:59:58 to 10:00:01 accepts 09:59 or 10:00.
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        format.setTimeZone(TimeZone.getTimeZone("Europe/Amsterdam"));
        // The seconds are multiplied by 1000 because Date takes milliseconds.
        List<String> possible = Arrays.asList(format.format(new Date(from * 1000)), format.format(new Date(to * 1000)));
        assertTrue(shown + " in " + possible, possible.contains(shown));
    }
}
