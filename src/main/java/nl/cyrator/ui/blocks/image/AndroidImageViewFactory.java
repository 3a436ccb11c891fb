/*
 * Inflates the image block layout with the main screen as context and no parent, and returns its
 * root cast to AndroidBlockView, which throws ClassCastException if the layout root is another
 * type.
 */
package nl.cyrator.ui.blocks.image;

import android.view.View;

import nl.cyrator.ui.R;
import nl.cyrator.ui.activities.main.AndroidMainScreen;
import nl.cyrator.ui.blocks.AndroidBlockView;
import nl.cyrator.ui.blocks.AndroidViewFactory;

public class AndroidImageViewFactory implements AndroidViewFactory {

    private AndroidMainScreen activity;

    public AndroidImageViewFactory(AndroidMainScreen mainScreen) {
        activity = mainScreen;
    }

    @Override
    public AndroidBlockView createView() {
        return (AndroidBlockView) View.inflate(activity, R.layout.block_image, null);
    }
}
