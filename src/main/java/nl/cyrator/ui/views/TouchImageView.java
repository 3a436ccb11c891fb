/*
 * Shows a floor plan image that the user can pinch to zoom and drag to pan, and paints item
 * polygons with their names onto it. Gestures and setters only change zoom and the centre
 * fraction; applyMatrix then clamps the centre so no gap shows and turns both into the image
 * matrix. The bitmaps form layers: the empty plan, the plan with all items, and a working copy. A
 * selected item is painted on the working copy over a saved unselected copy, so a selection can be
 * swapped or removed without redrawing every item.
 */
package nl.cyrator.ui.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

import java.util.List;

import nl.cyrator.logic.pages.blocks.floorplan.FloorplanTheming;
import nl.cyrator.logic.pages.blocks.floorplan.positioning.FloorplanItem;
import nl.cyrator.logic.pages.blocks.floorplan.positioning.FloorplanPoint;
import nl.cyrator.ui.logic.theming.AndroidColor;

/**
 * Image view with pinch-zoom and pan that draws floor plan items on its image. At zoom 1 the image
 * covers the whole view; the view centre is kept as a fraction of the image, so redrawing the
 * bitmap keeps the zoom. Gestures are read in dispatchTouchEvent, so they also work while an
 * OnTouchListener consumes the events.
 */
public class TouchImageView extends ImageView {

    /**
     * Reused for every update and handed to setImageMatrix each time.
     */
    private final Matrix matrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private float zoom = 1;
    /**
     * Upper limit for zoom; the lower limit is fixed at 1, so the image never gets smaller than
     * the view.
     */
    private float maxZoom = 3;
    /**
     * The image point at the centre of the view, as fractions of the image from 0 to 1.
     */
    private float centerX = 0.5f;
    private float centerY = 0.5f;
    /**
     * Pointer position and pointer count of the previous event, used to turn a one-finger move
     * into a pan.
     */
    private float lastX;
    private float lastY;
    private int lastPointerCount;

    /**
     * The image without items, the image with every item drawn, the one shown (always a mutable
     * copy) and the one shown before the selected item was drawn (null when none is selected).
     */
    private Bitmap emptyBitmap;
    private Bitmap originalBitmap;
    private Bitmap currentBitmap;
    private Bitmap unselectedBitmap;

    public TouchImageView(Context context) {
        this(context, null);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The MATRIX scale type makes the image follow only the matrix set in applyMatrix.
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // scale() reads zoom, so the old scale must be taken before zoom changes.
                float oldScale = scale();
                zoom = Math.max(1, Math.min(maxZoom, zoom * detector.getScaleFactor()));
                // Keeps the image point under the fingers in place
                float factor = 1 / oldScale - 1 / scale();
                centerX += (detector.getFocusX() - getWidth() / 2f) / getDrawable().getIntrinsicWidth() * factor;
                centerY += (detector.getFocusY() - getHeight() / 2f) / getDrawable().getIntrinsicHeight() * factor;
                applyMatrix();
                return true;
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Without a drawable, events only get the default handling. onScale reads the drawable, so
        // the detector is fed only when there is one.
        if (getDrawable() != null) {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN && getParent() != null) {
                // Stops a scrolling parent from taking over the gesture once a finger is down.
                getParent().requestDisallowInterceptTouchEvent(true);
            }
            scaleDetector.onTouchEvent(event);
            // Pans only while one finger moves, so a finger lifting after a pinch does not jump
            if (event.getActionMasked() == MotionEvent.ACTION_MOVE && event.getPointerCount() == 1 && lastPointerCount == 1) {
                // Finger movement in pixels divided by the shown image size gives a fraction, and
                // the minus sign makes the image follow the finger. For an image 2000 wide at
                // scale 1, a 100 px drag to the right lowers centerX by 0.05.
                centerX -= (event.getX() - lastX) / (getDrawable().getIntrinsicWidth() * scale());
                centerY -= (event.getY() - lastY) / (getDrawable().getIntrinsicHeight() * scale());
                applyMatrix();
            }
            // Recorded for every event, so after a pinch the first single-finger move only records
            // its position.
            lastX = event.getX();
            lastY = event.getY();
            lastPointerCount = event.getPointerCount();
        }
        super.dispatchTouchEvent(event);
        // Always true, so the view keeps getting the rest of the gesture even when no handler
        // consumes the down event.
        return true;
    }

    /**
     * Zooms to the given factor of the covering scale, centred on the given image point (fractions
     * from 0 to 1).
     */
    public void setZoom(float scale, float focusX, float focusY) {
        // The focus is clamped later by applyMatrix, or at the first size change if the view is
        // not laid out yet.
        zoom = Math.max(1, Math.min(maxZoom, scale));
        centerX = focusX;
        centerY = focusY;
        applyMatrix();
    }

    public void setMaxZoom(float maxZoom) {
        this.maxZoom = maxZoom;
    }

    /**
     * The visible part of the image, in fractions of the image from 0 to 1.
     */
    public RectF getZoomedRect() {
        // Uses the same half-extents as applyMatrix, so the rect matches what is on screen; it
        // needs a drawable and a laid-out view.
        float halfWidth = getWidth() / 2f / (getDrawable().getIntrinsicWidth() * scale());
        float halfHeight = getHeight() / 2f / (getDrawable().getIntrinsicHeight() * scale());
        return new RectF(centerX - halfWidth, centerY - halfHeight, centerX + halfWidth, centerY + halfHeight);
    }

    private float scale() {
        Drawable drawable = getDrawable();
        // The larger of the two ratios makes the image cover the view at zoom 1. For a 1000×500
        // view and a 2000×2000 image, the ratios are 0.5 and 0.25, so scale is 0.5 at zoom 1 and
        // 1.0 at zoom 2.
        return Math.max((float) getWidth() / drawable.getIntrinsicWidth(), (float) getHeight() / drawable.getIntrinsicHeight()) * zoom;
    }

    /**
     * Keeps the image covering the view and sets the matrix; does nothing before layout.
     */
    private void applyMatrix() {
        Drawable drawable = getDrawable();
        if (drawable == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        float width = drawable.getIntrinsicWidth() * scale();
        float height = drawable.getIntrinsicHeight() * scale();
        float halfWidth = getWidth() / 2f / width;
        float halfHeight = getHeight() / 2f / height;
        // Clamping the centre to [half, 1 − half] keeps the view inside the image. With the view
        // and image above at zoom 1, halfWidth is 0.5, so centerX is fixed at 0.5. halfHeight is
        // 0.25, so centerY stays between 0.25 and 0.75.
        centerX = Math.max(halfWidth, Math.min(1 - halfWidth, centerX));
        centerY = Math.max(halfHeight, Math.min(1 - halfHeight, centerY));
        matrix.setScale(scale(), scale());
        // Puts the centre fraction in the middle of the view. At centerX 0.5, with the image shown
        // 1000 wide in a view 1000 wide, the x translation is 500 − 500 = 0.
        matrix.postTranslate(getWidth() / 2f - centerX * width, getHeight() / 2f - centerY * height);
        setImageMatrix(matrix);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The cover scale depends on the view size, so the matrix is rebuilt here, and any centre
        // set before layout is clamped now.
        applyMatrix();
    }

    /**
     * Shows a mutable copy of the bitmap, so items can be drawn on it; the first bitmap shown is
     * also the empty and original one.
     */
    @Override
    public void setImageBitmap(Bitmap bitmap) {
        if (emptyBitmap == null) {
            emptyBitmap = bitmap;
            originalBitmap = bitmap;
        }
        // Canvas drawing needs a mutable bitmap. Copying also leaves the passed bitmap, and with
        // it the empty and original layers, unpainted.
        currentBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        super.setImageBitmap(currentBitmap);
        applyMatrix();
    }

    public void setEmptyBitmap(Bitmap bitmap) {
        emptyBitmap = bitmap;
        originalBitmap = bitmap;
        // Goes through setImageBitmap, which shows a mutable copy.
        setImageBitmap(bitmap);
    }

    public void showEmptyBitmap() {
        // Clearing the saved layer first means the next selected highlight starts from this image.
        unselectedBitmap = null;
        setImageBitmap(emptyBitmap);
    }

    public void setOriginalBitmap() {
        unselectedBitmap = null;
        setImageBitmap(originalBitmap);
    }

    /**
     * Draws every item in its class's object colours on the empty image; the result becomes the
     * original image.
     */
    public void highlightPoints(FloorplanItem[] items, FloorplanTheming theming) {
        // Starts from a copy of the empty image and drops any selection, so items from an earlier
        // call are not drawn twice.
        showEmptyBitmap();
        for (FloorplanItem item : items) {
            draw(currentBitmap, item, ((AndroidColor) theming.objectFillColor(item.getCustomClass())).toAndroidColor(), ((AndroidColor) theming.objectStrokeColor(item.getCustomClass())).toAndroidColor(), ((AndroidColor) theming.objectTextColor(item.getCustomClass())).toAndroidColor());
        }
        // An immutable copy, so later drawing on the shown image cannot change it;
        // setOriginalBitmap shows a fresh mutable copy of it.
        originalBitmap = currentBitmap.copy(Bitmap.Config.ARGB_8888, false);
        invalidate();
    }

    /**
     * Draws one item on the shown image. A selected item replaces the previously selected one;
     * unHighlight removes it again.
     */
    public void highlight(FloorplanItem item, int fillColor, int strokeColor, int textColor, boolean selected) {
        if (selected) {
            // On the first selection, the image without the selected item is saved, then the item
            // is drawn on the shown image.
            if (unselectedBitmap == null) {
                unselectedBitmap = currentBitmap.copy(Bitmap.Config.ARGB_8888, true);
            } else {
                // A later selection starts again from the saved image, which removes the
                // previously selected item. super is called so this copy is shown as it is,
                // without a second copy or any change to the layers.
                currentBitmap = unselectedBitmap.copy(Bitmap.Config.ARGB_8888, true);
                super.setImageBitmap(currentBitmap);
                applyMatrix();
            }
        } else if (unselectedBitmap != null) {
            // An unselected item drawn while something is selected also goes into the saved image,
            // so it survives unHighlight and the next selection.
            draw(unselectedBitmap, item, fillColor, strokeColor, textColor);
        }
        draw(currentBitmap, item, fillColor, strokeColor, textColor);
        invalidate();
    }

    public void unHighlight() {
        if (unselectedBitmap != null) {
            Bitmap bitmap = unselectedBitmap;
            unselectedBitmap = null;
            // setImageBitmap shows a copy, so the saved image itself is not drawn on.
            setImageBitmap(bitmap);
        }
    }

    /**
     * Fills and strokes the item's polygon (points in image pixels) and writes its name at its
     * centre, shrunk towards the end font size to fit when it scales its font, and turned upright
     * in items taller than wide when it rotates its text.
     */
    private void draw(Bitmap bitmap, FloorplanItem item, int fillColor, int strokeColor, int textColor) {
        // The canvas draws straight into the bitmap's pixels in image coordinates, and the view's
        // matrix scales the result.
        Canvas canvas = new Canvas(bitmap);
        Path path = new Path();
        List<FloorplanPoint> points = item.getPoints();
        for (int i = 0; i < points.size(); i++) {
            if (i == 0) {
                path.moveTo(points.get(i).x, points.get(i).y);
            } else {
                path.lineTo(points.get(i).x, points.get(i).y);
            }
        }
        // Closing joins the last point back to the first, so the stroke outlines the whole
        // polygon.
        path.close();
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(fillColor);
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2);
        paint.setColor(strokeColor);
        canvas.drawPath(path, paint);

        RectF bounds = new RectF();
        path.computeBounds(bounds, true);
        // With rotation on, a tall item lays its text along its height and measures its room by
        // height.
        boolean rotate = item.getRotateText() && bounds.height() > bounds.width();
        float room = rotate ? bounds.height() : bounds.width();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(textColor);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(item.getStartFontSize());
        if (item.getScalefont()) {
            // Shrinks one unit at a time until the name fits, stopping at the end font size, or at
            // 1 if that is smaller. With a start of 20, an end of 12, a room of 100 and a name 150
            // wide at size 20, the size drops until the name fits, but stops at 12 even if the
            // name is still too wide.
            while (paint.getTextSize() > Math.max(1, item.getEndFontSize()) && paint.measureText(item.getName()) > room) {
                paint.setTextSize(paint.getTextSize() - 1);
            }
        }
        float x = item.getCenter().x;
        float y = item.getCenter().y;
        canvas.save();
        if (rotate) {
            // Turning -90 degrees around the centre makes the text read upwards.
            canvas.rotate(-90, x, y);
        }
        // ascent is negative, so shifting by half of ascent + descent centres the glyphs on y.
        // With an ascent of -14 and a descent of 4, the baseline goes 5 px below the centre.
        canvas.drawText(item.getName(), x, y - (paint.ascent() + paint.descent()) / 2, paint);
        // Undoes the rotation, so it applies to the name only.
        canvas.restore();
    }
}
