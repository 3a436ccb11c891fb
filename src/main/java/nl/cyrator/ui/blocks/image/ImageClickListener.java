/*
 * Forwards each click on the view it is set on to an ImageClickReceiver and ignores which view was
 * clicked; AndroidImageView sets one on each image slot.
 */
package nl.cyrator.ui.blocks.image;

import android.view.View;

import nl.cyrator.logic.pages.blocks.image.ImageClickReceiver;

public class ImageClickListener implements View.OnClickListener {
    private final ImageClickReceiver receiver;

    public ImageClickListener(ImageClickReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void onClick(View v) {
        receiver.onClick();
    }
}
