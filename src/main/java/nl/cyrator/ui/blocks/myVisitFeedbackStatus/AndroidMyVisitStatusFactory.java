/*
 * Supplies visit feedback status blocks to the page logic by inflating
 * block_my_visit_feedback_status against the main activity. The cast holds only while that
 * layout's root is an AndroidBlockView, and the view is created without a parent.
 */
package nl.cyrator.ui.blocks.myVisitFeedbackStatus;

import android.view.View;

import nl.cyrator.logic.pages.blocks.BlockView;
import nl.cyrator.logic.pages.blocks.ViewFactory;
import nl.cyrator.ui.R;
import nl.cyrator.ui.activities.main.AndroidMainScreen;
import nl.cyrator.ui.blocks.AndroidBlockView;

public class AndroidMyVisitStatusFactory implements ViewFactory {

    /**
     * Main activity.
     */
    private AndroidMainScreen activity;

    public AndroidMyVisitStatusFactory(final AndroidMainScreen activity) {
        this.activity = activity;
    }

    @Override
    public BlockView createView() {
        AndroidBlockView androidMyVisitStatusView =
                (AndroidBlockView) View.inflate(activity, R.layout.block_my_visit_feedback_status, null);
        return androidMyVisitStatusView;
    }
}
