/*
 * Inflates the HTML5 status-feedback layout with the main screen as context and returns its root
 * as a block view.
 */
package nl.cyrator.ui.blocks.html5FeedbackStatus;

import android.view.View;

import nl.cyrator.logic.pages.blocks.BlockView;
import nl.cyrator.logic.pages.blocks.ViewFactory;
import nl.cyrator.ui.R;
import nl.cyrator.ui.activities.main.AndroidMainScreen;
import nl.cyrator.ui.blocks.AndroidBlockView;

public class AndroidHTML5StatusFeedbackFactory implements ViewFactory {

    private final AndroidMainScreen activity;

    public AndroidHTML5StatusFeedbackFactory(AndroidMainScreen activity) {
        this.activity = activity;
    }

    @Override
    public BlockView createView() {
        // The null parent leaves the view unattached for the caller to place, and the cast
        // requires the layout's root to be an AndroidBlockView subclass, or a ClassCastException
        // is thrown.
        return (AndroidBlockView) View.inflate(activity, R.layout.block_html5_status_feedback, null);
    }
}
