/*
 * Checks that tapping an object on the floor plan redraws only that object in the chosen colour.
 * The test logs in, opens the plan from the side menu and taps through the touch pipeline,
 * converting image pixels to view pixels. It judges the result by reading pixels from the plan's
 * bitmap, because the objects are painted into that bitmap. The bitmap is indexed in image pixels,
 * so the checks hold at any zoom.
 */
package nl.cyrator.ui.floorplan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ListAdapter;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import nl.cyrator.logic.menu.MenuItem;
import nl.cyrator.ui.AppTest;
import nl.cyrator.ui.R;
import nl.cyrator.ui.views.TouchImageView;

/**
 * The floor plan page ("Plattegrond"): the plan image with its objects drawn on it.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FloorplanJobsTest extends AppTest {

    /** The theme's primary and tertiary colours: the chosen object's fill and every object's fill. */
    private static final int PRIMARY = 0xFF0B2545;
    private static final int TERTIARY = 0xFF8DA9C4;

    @Test
    public void aTapOnAnObjectHighlightsIt() throws Exception {
        Activity main = openFloorplan();
        TouchImageView plan = (TouchImageView) main.findViewById(R.id.floorplan_image);
        // A drawable can be set before the objects are painted, so the wait also requires a point
        // inside the stand to carry the common fill.
        waitFor("the plan with its objects", () -> plan.getDrawable() != null && pixel(plan, 230, 30) == TERTIARY);

        // Stand 12 (Acme) spans 220..300 x 20..100 on the 400 x 300 plan; Bolt is below it.
        tap(plan, 260, 40);
        // The point (230, 30) lies inside the tapped stand, so the highlight shows as a change of
        // its fill from the tertiary to the primary colour.
        waitFor("the highlighted stand", () -> pixel(plan, 230, 30) == PRIMARY);
        // The point (230, 130) lies in the object below, which keeps the common fill, so only the
        // tapped object is highlighted.
        assertEquals(TERTIARY, pixel(plan, 230, 130));
        assertTrue(shows(main.findViewById(R.id.floorplan_overlay)));
    }

    /** From the app's start: logs in and opens the floor plan page from the side menu. */
    private static Activity openFloorplan() throws Exception {
        Activity main = loginToMain();
        ListView menu = (ListView) main.findViewById(R.id.sidepanel_items);
        ListAdapter items = menu.getAdapter();
        for (int i = 0; i < items.getCount(); i++) {
            // The loop does not break, so a second item with the same name would be clicked as
            // well; the item view passed is null.
            if ("Plattegrond".equals(((MenuItem) items.getItem(i)).getName())) {
                menu.performItemClick(null, i, i);
            }
        }
        waitFor("the floor plan", () -> shows(main.findViewById(R.id.floorplan_image)));
        // Lets queued work run, so the plan's first draw is under way before the test starts
        // polling pixels.
        settle();
        return main;
    }

    private static int pixel(TouchImageView plan, int x, int y) {
        // This cast requires the plan's drawable to be a BitmapDrawable, otherwise the test fails
        // with a ClassCastException.
        Bitmap bitmap = ((BitmapDrawable) plan.getDrawable()).getBitmap();
        return bitmap.getPixel(x, y);
    }

    /** A finger tapping the point of the plan image, given in image pixels, where it shows now. */
    private static void tap(TouchImageView plan, int x, int y) {
        RectF shown = plan.getZoomedRect();
        // The zoomed rect holds the shown part of the image as fractions of 0 to 1, so the point
        // is mapped fraction by fraction. With the whole plan shown (0, 0, 1, 1) in an 800-wide
        // view, x = 260 on a 400-wide image gives 0.65 × 800 = 520.
        float viewX = ((float) x / plan.getDrawable().getIntrinsicWidth() - shown.left) / shown.width() * plan.getWidth();
        float viewY = ((float) y / plan.getDrawable().getIntrinsicHeight() - shown.top) / shown.height() * plan.getHeight();
        long time = SystemClock.uptimeMillis();
        // A down and an up at the same point 50 ms apart reads as a tap rather than a drag, so the
        // view does not pan.
        plan.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, viewX, viewY, 0));
        plan.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, viewX, viewY, 0));
    }
}
