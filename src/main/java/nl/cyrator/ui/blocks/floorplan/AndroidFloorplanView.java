/*
 * Floorplan block view that shows a zoomable image, highlights items on it, filters items, hosts
 * an overlay of other block views, and switches between the plan and a searchable list. applyTheme
 * must run before any highlight, because every highlight reads its colors from the stored theming.
 * Until showImage or showImageWithObjects sets imageView, highlight and filter requests are only
 * stored in item and items; showImage replays them. Several steps are posted to a Handler, so they
 * run in a later message on the thread that created the view.
 */
package nl.cyrator.ui.blocks.floorplan;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.Arrays;
import java.util.List;

import nl.cyrator.logic.images.Image;
import nl.cyrator.logic.pages.blocks.BlockView;
import nl.cyrator.logic.pages.blocks.BlockViewCollection;
import nl.cyrator.logic.pages.blocks.floorplan.FloorplanTheming;
import nl.cyrator.logic.pages.blocks.floorplan.FloorplanView;
import nl.cyrator.logic.pages.blocks.floorplan.positioning.FloorplanItem;
import nl.cyrator.logic.pages.blocks.floorplan.positioning.FloorplanPositionClickReceiver;
import nl.cyrator.logic.pages.blocks.searchableList.SearchableListView;
import nl.cyrator.ui.R;
import nl.cyrator.ui.animations.CustomAnimationCallback;
import nl.cyrator.ui.animations.NoopCallback;
import nl.cyrator.ui.animations.gone.GoneAnimation;
import nl.cyrator.ui.animations.visible.VisibleAnimation;
import nl.cyrator.ui.blocks.AndroidBlockView;
import nl.cyrator.ui.logic.images.AndroidImage;
import nl.cyrator.ui.logic.theming.AndroidColor;
import nl.cyrator.ui.views.TouchImageView;

public class AndroidFloorplanView extends AndroidBlockView implements FloorplanView {

    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the view, so
     * posted runnables run on that thread.
     */
    private final Handler currentThread = new Handler();
    /**
     * Null until applyTheme; highlight code dereferences it without a check.
     */
    private FloorplanTheming theming;
    /**
     * Null until an image is shown; its nullness decides whether highlight and filter calls draw
     * at once or only store their input.
     */
    private TouchImageView imageView;
    /**
     * Highlight waiting for showImage to replay it; cleared by unHighlightItem.
     */
    private FloorplanItem item;
    /**
     * Filter set waiting for showImage to replay it; cleared by clearFilter.
     */
    private List<FloorplanItem> items;


    public AndroidFloorplanView(Context context) {
        super(context);
    }

    public AndroidFloorplanView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AndroidFloorplanView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Forgets the stored highlight; the image view is only updated once an image has been shown.
     */
    @Override
    public void unHighlightItem() {
        this.item = null;
        if(imageView != null) {
            this.imageView.unHighlight();
        }
    }

    @Override
    public void highlightItem(FloorplanItem item) {
        // Direct highlights use the generic fill, stroke and text colors, while the replay in
        // showImage uses the per-class object colors.
        if(imageView != null) {
            this.imageView.highlight(item, ((AndroidColor) theming.fillColor()).toAndroidColor(), ((AndroidColor) theming.strokeColor()).toAndroidColor(), ((AndroidColor) theming.textColor()).toAndroidColor(), true);
        } else {
            this.item = item;
        }
    }

    @Override
    public void applyTheme(FloorplanTheming theming) {
        this.theming = theming;
    }

    @Override
    public void showImageWithObjects(Image image, FloorplanItem[] objects) {
        this.findViewById(R.id.floorplan_loader).setVisibility(View.GONE);

        // Assigning imageView here switches highlightItem and setFilteredItems from storing their
        // input to drawing at once.
        this.imageView = (TouchImageView) findViewById(R.id.floorplan_image);
        this.imageView.setEmptyBitmap(((AndroidImage) image).toBitmap());

        // Posted so it runs after the bitmap is set; this path draws the objects passed in and
        // does not replay the stored item or items.
        this.currentThread.post(new Runnable() {
            @Override
            public void run() {
                imageView.highlightPoints(objects, theming);
                // Fades the image to full opacity over 300 ms.
                imageView.animate().setDuration(300).alpha(1).start();
            }
        });
    }

    @Override
    public void showImage(Image image) {
        this.findViewById(R.id.floorplan_loader).setVisibility(View.GONE);

        this.imageView = (TouchImageView) findViewById(R.id.floorplan_image);
        this.imageView.setImageBitmap(((AndroidImage) image).toBitmap());

        this.currentThread.post(new Runnable() {
            @Override
            public void run() {
                // Replays a highlight requested before the image existed; the stored item is not
                // cleared afterward.
                if (item != null) {
                    imageView.highlight(item, ((AndroidColor) theming.objectFillColor(item.getCustomClass())).toAndroidColor(), ((AndroidColor) theming.objectStrokeColor(item.getCustomClass())).toAndroidColor(), ((AndroidColor) theming.objectTextColor(item.getCustomClass())).toAndroidColor(), true);
                }
                // Replays a filter set before the image existed, drawing with the last flag false,
                // unlike the single highlight above.
                if(items != null) {
                    for(FloorplanItem item : items) {
                        imageView.highlight(item, ((AndroidColor) theming.objectFillColor(item.getCustomClass())).toAndroidColor(), ((AndroidColor) theming.objectStrokeColor(item.getCustomClass())).toAndroidColor(), ((AndroidColor) theming.objectTextColor(item.getCustomClass())).toAndroidColor(), false);
                    }
                }
                imageView.animate().setDuration(300).alpha(1).start();
            }
        });
    }

    @Override
    public void listenForPositionClick(final FloorplanPositionClickReceiver receiver) {
        // The touch listeners are attached in a posted message rather than during this call.
        this.currentThread.post(new Runnable() {
            @Override
            public void run() {
                ((TouchImageView) findViewById(R.id.floorplan_image)).setOnTouchListener(new FloorplanClickListener(receiver));
                ((ViewGroup) findViewById(R.id.floorplan_overlay)).setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        // Returning true consumes every touch on the overlay, so none is
                        // dispatched to the floorplan image beneath it.
                        return true;
                    }
                });
            }
        });
    }

    @Override
    public void showOverlay(final BlockViewCollection views) {
        final ViewGroup overlay = (ViewGroup) findViewById(R.id.floorplan_overlay);
        // If the overlay already shows views, it is hidden first and refilled only when the hide
        // animation finishes; an empty overlay is filled at once.
        if(overlay.getChildCount() > 0) {
            new GoneAnimation(overlay).execute(new CustomAnimationCallback() {
                @Override
                public void onFinish() {
                    fillAndShowOverlay(views);
                }
            });
        } else {
            fillAndShowOverlay(views);
        }

    }

    private void fillAndShowOverlay(BlockViewCollection views) {
        final ViewGroup overlay = (ViewGroup) findViewById(R.id.floorplan_overlay);
        overlay.removeAllViews();
        for(BlockView blockView : views) {
            AndroidBlockView view = (AndroidBlockView) blockView;
            // A view can have only one parent, and addView throws IllegalStateException otherwise,
            // so each block view is detached first.
            ViewGroup parent = (ViewGroup) view.getParent();
            if(parent != null) {
                parent.removeView(view);
            }
            overlay.addView(view);
        }
        new VisibleAnimation(overlay).execute(new NoopCallback());
    }

    @Override
    public void closeOverlay() {
        final ViewGroup overlay = (ViewGroup) findViewById(R.id.floorplan_overlay);
        new GoneAnimation(overlay).execute(new CustomAnimationCallback() {
            @Override
            public void onFinish() {
                // Children are removed only after the fade ends, so they stay visible while the
                // overlay disappears.
                overlay.removeAllViews();
            }
        });

    }

    @Override
    public void centerAndZoom(final int x, final int y, final int width, final int height) {
        this.currentThread.post(new Runnable() {
            @Override
            public void run() {
                // Inside the runnable, getWidth and getHeight refer to this floorplan view, not to
                // the image view.
                TouchImageView image = (TouchImageView) findViewById(R.id.floorplan_image);
                ViewGroup overlay = (ViewGroup) findViewById(R.id.floorplan_overlay);

                Float imageHeight = Float.valueOf(image.getDrawable().getIntrinsicHeight());
                Float imageWidth = Float.valueOf(image.getDrawable().getIntrinsicWidth());

                // fitScale is the scale that makes the image cover the view; for a 1000x2000 view
                // and a 2000x2000 image, max(1, 0.5) = 1.
                Float fitScale = Math.max((float) getHeight() / imageHeight, (float) getWidth() / imageWidth);
                // Zoom fits the requested region of image pixels into the view; a 250x500 region
                // in that example gives min(1000/250, 2000/500) = 4.
                Float zoom = Math.min((float) getWidth() / (float) (width * fitScale), (float) getHeight() / (float) (height * fitScale));
                // x is used as the horizontal center as is; with x=500 and an image 2000 wide,
                // that is 0.25.
                Float xPercentage = (float) x / (float) image.getDrawable().getIntrinsicWidth();

                // The vertical center is shifted down by half the overlay height, converted to
                // image pixels; with an overlay 800 high, zoom 4 and y=1000, yCenter = 1000 +
                // 400/4/1 = 1100, giving 0.55. The half height uses integer division.
                Float yCenter = y + (overlay.getHeight() / 2) / zoom / fitScale;
                Float yPercentage = yCenter / image.getDrawable().getIntrinsicHeight();
                image.setZoom(zoom, xPercentage, yPercentage);
            }
        });

    }

    @Override
    public void setMaxZoom(int zoom) {
        // Not posted, so the floorplan image must already be in the inflated layout when this is
        // called.
        TouchImageView image = (TouchImageView) findViewById(R.id.floorplan_image);
        image.setMaxZoom(zoom);
    }

    @Override
    public void setFilteredItems(FloorplanItem[] items) {
        if(imageView != null) {
            // Redraws from the empty bitmap, then highlights each filtered item with the generic
            // theme colors.
            imageView.showEmptyBitmap();
            for(FloorplanItem item : items) {
                imageView.highlight(item, ((AndroidColor) theming.fillColor()).toAndroidColor(), ((AndroidColor) theming.strokeColor()).toAndroidColor(), ((AndroidColor) theming.textColor()).toAndroidColor(), false);
            }
        } else {
            // Arrays.asList wraps the caller's array without copying it, so later changes to that
            // array appear in the replay.
            this.items = Arrays.asList(items);
        }
    }

    @Override
    public void addSearchableListView(SearchableListView searchableListView) {
        ViewGroup container = (ViewGroup) findViewById(R.id.floorplan_searchablelist);
        container.addView((AndroidBlockView) searchableListView);
        // The two buttons toggle between the plan layers and the searchable list.
        findViewById(R.id.floorplanButton).setOnClickListener(v -> {
            showFloorplan();
        });
        findViewById(R.id.listButton).setOnClickListener(v -> {
            showSearchableList();
        });
    }

    @Override
    public void showFloorplan() {
        // Each bringToFront moves its view to the top of its parent, so the last call ends up
        // topmost: the bottom bar, then the overlay, the image, the background, and the list at
        // the bottom.
        findViewById(R.id.floorplan_searchablelist).bringToFront();
        findViewById(R.id.imageBackground).bringToFront();
        findViewById(R.id.floorplan_image).bringToFront();
        findViewById(R.id.floorplan_overlay).bringToFront();
        findViewById(R.id.view_bottom_bar).bringToFront();
    }

    @Override
    public void showSearchableList() {
        // Raises only the list and then the bottom bar, so the list covers the plan layers while
        // the bar stays on top.
        findViewById(R.id.floorplan_searchablelist).bringToFront();
        findViewById(R.id.view_bottom_bar).bringToFront();
    }

    @Override
    public void clearFilter() {
        // Only the pending filter is cleared; a pending single highlight in item survives.
        this.items = null;
        if(imageView != null) {
            imageView.setOriginalBitmap();
        }
    }


}
