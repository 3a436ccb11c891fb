/*
 * Builds the background-image-and-title block by inflating its layout in the main screen's
 * context.
 */
package nl.cyrator.ui.blocks.backgroundBigImageTitle;

import android.view.View;

import nl.cyrator.ui.R;
import nl.cyrator.ui.activities.main.AndroidMainScreen;
import nl.cyrator.ui.blocks.AndroidBlockView;
import nl.cyrator.ui.blocks.AndroidViewFactory;

public class AndroidBackgroundBigImageTitleViewFactory implements AndroidViewFactory{

    private AndroidMainScreen activity;

    public AndroidBackgroundBigImageTitleViewFactory(AndroidMainScreen activity){
        this.activity = activity;
    }

    @Override
    public AndroidBlockView createView() {
        // No parent is given, so the caller must attach the view; the cast needs the layout's root
        // to be an AndroidBlockView.
        return (AndroidBlockView)View.inflate(activity, R.layout.block_background_big_image_title, null);
    }
}
