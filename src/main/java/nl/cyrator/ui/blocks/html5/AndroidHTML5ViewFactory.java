/*
 * Builds the Android view for an HTML5 block by inflating its layout in the main screen's context.
 */
package nl.cyrator.ui.blocks.html5;

import android.view.View;

import nl.cyrator.ui.R;
import nl.cyrator.ui.activities.main.AndroidMainScreen;
import nl.cyrator.ui.blocks.AndroidBlockView;
import nl.cyrator.ui.blocks.AndroidViewFactory;

/**
 * Creates HTML5 block views from block_html5, whose root is an AndroidHTML5View holding the
 * webview.
 */
public class AndroidHTML5ViewFactory implements AndroidViewFactory {

    private final AndroidMainScreen activity;

    public AndroidHTML5ViewFactory(AndroidMainScreen activity) {
        // The main screen serves as the inflation context, so the views take its theme.
        this.activity = activity;
    }

    @Override
    public AndroidBlockView createView() {
        // The inflated view has no parent, so the caller must attach it.
        return (AndroidBlockView) View.inflate(activity, R.layout.block_html5, null);
    }
}
