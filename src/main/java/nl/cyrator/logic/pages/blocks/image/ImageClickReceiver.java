/*
 * Click handler for an image block. It records an analytics page named after the image URL, then
 * asks the view to open the block's fullscreen subscreen.
 */
package nl.cyrator.logic.pages.blocks.image;

import java.lang.ref.WeakReference;

import nl.cyrator.logic.analytics.AnalyticsTracker;
import nl.cyrator.logic.theming.InvitadoColor;

public class ImageClickReceiver {
    private final ImageBlock block;
    private final AnalyticsTracker tracker;
    private final String imageUrl;
    private final InvitadoColor backgroundColor;
    /**
     * Held weakly so that this receiver does not keep the view alive.
     */
    private final WeakReference<ImageView> view;

		public ImageClickReceiver(ImageBlock block, ImageView view, final AnalyticsTracker tracker, final String imageUrl, final InvitadoColor backgroundColor) {
        this.block = block;
        this.tracker = tracker;
        this.imageUrl = imageUrl;
        this.backgroundColor = backgroundColor;
        this.view = new WeakReference<>(view);
    }

		public void onClick() {
        ImageView view = this.view.get();
        // If the view has been garbage collected, the click is ignored and nothing is tracked.
        if (view == null) {
            return;
        }

        this.tracker.trackPage("page: image (" + this.imageUrl +")");
        view.showSubscreen(this.block);
    }
}
