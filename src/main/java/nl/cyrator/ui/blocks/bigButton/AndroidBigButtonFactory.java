/*
 * Builds the big button block by inflating its layout in the main screen's context.
 */
package nl.cyrator.ui.blocks.bigButton;

import android.view.View;

import nl.cyrator.logic.pages.blocks.BlockView;
import nl.cyrator.logic.pages.blocks.ViewFactory;
import nl.cyrator.ui.R;
import nl.cyrator.ui.activities.main.AndroidMainScreen;
import nl.cyrator.ui.blocks.AndroidBlockView;

public class AndroidBigButtonFactory implements ViewFactory {

    private final AndroidMainScreen activity;

    public AndroidBigButtonFactory(AndroidMainScreen activity) {
        this.activity = activity;
    }

    @Override
    public BlockView createView() {
        // With no parent given, the caller must attach the view; the layout's root must be an
        // AndroidBlockView for the cast to succeed.
        return (AndroidBlockView)View.inflate(activity, R.layout.block_big_button, null);
    }

}
