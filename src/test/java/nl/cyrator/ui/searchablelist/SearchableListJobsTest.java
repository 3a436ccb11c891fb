/*
 * Tests the exhibitors page after opening it from the main screen's side menu. Each test starts
 * from openExhibitors and reads the list through rows, which draws every adapter row, so that
 * sections and items are compared as one ordered list. Searching, the section index, the checkbox
 * filters and pull to refresh all change that list. settle is called after each change, and the
 * list is read only after it. pullDown drives the refresh by touch and then calls the refresh
 * listener directly.
 */
package nl.cyrator.ui.searchablelist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import nl.cyrator.logic.menu.MenuItem;
import nl.cyrator.ui.AppTest;
import nl.cyrator.ui.R;

/**
 * The exhibitors page ("Exposanten"): a searchable list with sections, a side index, two checkbox
 * filters and pull to refresh, from the main screen as a guest uses it.
 */
public class SearchableListJobsTest extends AppTest {

    @Test
    public void typingInTheSearchFieldNarrowsTheList() throws Exception {
        Activity main = openExhibitors();
        // Section titles and item titles alternate, one section per first letter.
        assertEquals(rows("A", "Acme", "B", "Bolt", "C", "Cyra", "D", "Delta", "E", "Echo"), rows(main));
        // The side index shows the sections.
        ViewGroup index = (ViewGroup) main.findViewById(R.id.side_selector);
        assertEquals(rows("A", "B", "C", "D", "E"), texts(index));
        // A tap on a section scrolls the list to its title.
        index.getChildAt(3).performClick();
        settle();
        // Child 3 of the index is D. Counting rows, A is 0, Acme 1, B 2, Bolt 3, C 4, Cyra 5 and D
        // 6, so the list starts at the D title.
        assertEquals(6, ((ListView) main.findViewById(R.id.list)).getFirstVisiblePosition());

        ((EditText) main.findViewById(R.id.search)).setText("ac");
        settle();
        // "ac" matches Acme despite the capital letter, and sections left with no items disappear.
        assertEquals(rows("A", "Acme"), rows(main));

        ((EditText) main.findViewById(R.id.search)).setText("zulu");
        settle();
        // With no match at all, the list is hidden and the empty message is shown instead.
        assertFalse(shows(main.findViewById(R.id.list)));
        assertTrue(shows(main.findViewById(R.id.no_items)));
        assertEquals("Geen exposanten", text(main, R.id.no_items));
    }

    @Test
    public void aCheckboxFilterNarrowsTheListAndClearRestoresIt() throws Exception {
        Activity main = openExhibitors();
        // The counter counts applied filters, not matching items.
        assertEquals("0", text(main, R.id.chosen_filter_label_number));

        main.findViewById(R.id.filterButton).performClick();
        assertTrue(shows(main.findViewById(R.id.searchable_list_filter)));
        assertFalse(shows(main.findViewById(R.id.searchable_list_main)));
        checkbox(main, "Hardware").performClick();
        // The apply button already shows the number of items the checked filter would keep, before
        // anything is applied.
        assertEquals("TOON RESULTATEN (2)", text(main, R.id.filterApplyButton));
        main.findViewById(R.id.filterApplyButton).performClick();
        settle();

        assertTrue(shows(main.findViewById(R.id.searchable_list_main)));
        assertEquals("Toegepaste filter(s): ", text(main, R.id.chosen_filter_label));
        assertEquals("1", text(main, R.id.chosen_filter_label_number));
        assertEquals(rows("B", "Bolt", "E", "Echo"), rows(main));

        main.findViewById(R.id.filterButton).performClick();
        // The filter panel is opened again first, because clear is a button on that panel.
        main.findViewById(R.id.filterClearButton).performClick();
        settle();

        assertTrue(shows(main.findViewById(R.id.searchable_list_main)));
        assertFalse(checkbox(main, "Hardware").isChecked());
        assertEquals("0", text(main, R.id.chosen_filter_label_number));
        assertEquals(rows("A", "Acme", "B", "Bolt", "C", "Cyra", "D", "Delta", "E", "Echo"), rows(main));
    }

    @Test
    public void afterAPullToRefreshTheSearchFindsTheNewItem() throws Exception {
        Activity main = openExhibitors();
        pullDown(main.findViewById(R.id.list));
        // Polls the drawn rows until the item added by the refresh appears.
        waitFor("the refreshed items", () -> rows(main).contains("Foxtrot"));

        ((EditText) main.findViewById(R.id.search)).setText("fox");
        settle();
        assertEquals(rows("F", "Foxtrot"), rows(main));

        // The filters work on the new items too.
        ((EditText) main.findViewById(R.id.search)).setText("");
        main.findViewById(R.id.filterButton).performClick();
        checkbox(main, "Software").performClick();
        main.findViewById(R.id.filterApplyButton).performClick();
        settle();
        // Foxtrot matches Software, so the filters also apply to items loaded by the refresh.
        assertEquals(rows("A", "Acme", "C", "Cyra", "F", "Foxtrot"), rows(main));
    }

    /** From the app's start: logs in and opens the exhibitors page from the side menu. */
    private static Activity openExhibitors() throws Exception {
        Activity main = loginToMain();
        ListView menu = (ListView) main.findViewById(R.id.sidepanel_items);
        ListAdapter items = menu.getAdapter();
        for (int i = 0; i < items.getCount(); i++) {
            // Every menu item is cast to MenuItem. There is no break, so every item named
            // Exposanten gets clicked.
            if ("Exposanten".equals(((MenuItem) items.getItem(i)).getName())) {
                // No row view is passed, and the position doubles as the id.
                menu.performItemClick(null, i, i);
            }
        }
        // The search field being shown marks that the page has been built.
        waitFor("the exhibitors list", () -> shows(main.findViewById(R.id.search)));
        settle();
        return main;
    }

    /** The texts of the list's rows as they are drawn: section titles and item titles. */
    private static List<String> rows(Activity main) {
        ListView list = (ListView) main.findViewById(R.id.list);
        List<String> rows = new ArrayList<String>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // A fresh view is made for each position, so rows scrolled out of sight are read too.
            View row = list.getAdapter().getView(i, null, list);
            TextView title = (TextView) row.findViewById(R.id.title);
            // Item rows have a title view. A section row has none, and its first text, found
            // depth-first, is used.
            rows.add(title != null ? title.getText().toString() : texts((ViewGroup) row).get(0));
        }
        return rows;
    }

    /**
     * Gives a plain list, so assertEquals compares it element by element with what rows(main)
     * returns.
     */
    private static List<String> rows(String... texts) {
        List<String> rows = new ArrayList<String>();
        for (String text : texts) {
            rows.add(text);
        }
        return rows;
    }

    private static List<String> texts(ViewGroup group) {
        List<String> texts = new ArrayList<String>();
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof TextView) {
                texts.add(((TextView) child).getText().toString());
            } else if (child instanceof ViewGroup) {
                // Nested groups are searched depth-first, so texts keep their drawn order. Views
                // that are neither text nor group are skipped.
                texts.addAll(texts((ViewGroup) child));
            }
        }
        return texts;
    }

    private static CheckBox checkbox(Activity main, String label) {
        ViewGroup filters = (ViewGroup) main.findViewById(R.id.filterContent);
        ArrayList<View> found = new ArrayList<View>();
        // Android matches by case-insensitive containment, so the first view whose text contains
        // the label wins. An empty result throws on get(0).
        filters.findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        return (CheckBox) found.get(0);
    }

    /** A finger pulling the list down from its top, as the pull to refresh asks. */
    private static void pullDown(View list) {
        // The list's parent is the SwipeRefreshLayout that reads the pull.
        View layout = (View) list.getParent();
        long time = SystemClock.uptimeMillis();
        // The finger goes down at y 10 in the horizontal middle, moves in 20 px steps to 600 (30
        // moves, each y ms after the down), and lifts at 700 ms.
        float x = layout.getWidth() / 2f;
        layout.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int y = 20; y <= 600; y += 20) {
            layout.dispatchTouchEvent(MotionEvent.obtain(time, time + y, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(time, time + 700, MotionEvent.ACTION_UP, x, 600, 0));
        SwipeRefreshLayout refreshable = (SwipeRefreshLayout) layout;
        assertTrue("the pull starts the spinner", refreshable.isRefreshing());
        // Android starts the refresh when the spinner's move into place ends (View.onAnimationEnd of
        // its circle); Robolectric's stand-in for view animations never calls that, so the test
        // hands the layout's refresh listener what Android would.
        try {
            // The listener is a private field of SwipeRefreshLayout. A missing field or denied
            // access turns into an AssertionError, so the test fails rather than passing without a
            // refresh.
            Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(refreshable)).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
