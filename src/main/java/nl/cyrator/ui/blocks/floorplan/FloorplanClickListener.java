/*
 * Turns a short tap on a zoomable TouchImageView into image-pixel coordinates for a click
 * receiver. ACTION_DOWN records the time and position, and ACTION_UP reports a click only when the
 * gesture was brief and nearly still. The tap is mapped through the view's visible zoomed
 * rectangle and then scaled by the drawable's intrinsic size.
 */
package nl.cyrator.ui.blocks.floorplan;

import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import java.util.Calendar;

import nl.cyrator.logic.pages.blocks.floorplan.positioning.FloorplanPositionClickReceiver;
import nl.cyrator.ui.views.TouchImageView;

public class FloorplanClickListener implements View.OnTouchListener {

    /**
     * Longest press, in milliseconds, that still counts as a click.
     */
    private static final int MAX_CLICK_DURATION = 800;
    /**
     * Farthest the finger may move, in view pixels, between down and up.
     */
    private static final int MAX_CLICK_DISTANCE = 15;

    private long startClickTime;
    private float pressedX;
    private float pressedY;

    private final FloorplanPositionClickReceiver receiver;

    public FloorplanClickListener(FloorplanPositionClickReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        TouchImageView imageView = (TouchImageView) v;
        if(event.getAction() == MotionEvent.ACTION_UP) {
            // An ACTION_UP with no prior ACTION_DOWN sees a start time of 0, so the duration is
            // huge and no click fires.
            long clickDuration = Calendar.getInstance().getTimeInMillis() - startClickTime;
            float clickDistance = distance(pressedX, pressedY, event.getX(), event.getY());
            // Both limits are strict; for example, a 300 ms press that moves 10 pixels counts as a
            // click, while one that moves exactly 15 pixels does not.
            if(clickDuration < MAX_CLICK_DURATION && clickDistance < MAX_CLICK_DISTANCE) {

                RectF zoomedRect = imageView.getZoomedRect();
                // Get the clicked position as a fraction of the image
                float xClickPosOnImage = zoomedRect.left + (zoomedRect.right - zoomedRect.left) * (event.getX() / imageView.getWidth());
                // With a zoomed rect from 0.25 to 0.75 and a 400-pixel-wide view, a tap at x=100
                // maps to 0.25 + 0.5 * 0.25 = 0.375 of the image width.
                float yClickPosOnImage = zoomedRect.top + (zoomedRect.bottom - zoomedRect.top) * (event.getY() / imageView.getHeight());

                // We need position relative to the image, so take image size into account
                xClickPosOnImage = xClickPosOnImage * imageView.getDrawable().getIntrinsicWidth();
                // Continuing that example, an image 2000 pixels wide gives 750; the int cast below
                // truncates rather than rounds.
                yClickPosOnImage = yClickPosOnImage * imageView.getDrawable().getIntrinsicHeight();
                // Callback
                receiver.click((int) xClickPosOnImage, (int) yClickPosOnImage);
            }
        } else if(event.getAction() == MotionEvent.ACTION_DOWN) {
            startClickTime = Calendar.getInstance().getTimeInMillis();
            pressedX = event.getX();
            pressedY = event.getY();
        }

        // Consuming ACTION_DOWN is what makes Android deliver the rest of the gesture, including
        // ACTION_UP, to this listener.
        return true;
    }

    static private float distance(float x1, float y1, float x2, float y2) {
        float dx = x1 - x2;
        float dy = y1 - y2;
        return (float) Math.sqrt(dx * dx + dy * dy);
    }


}
