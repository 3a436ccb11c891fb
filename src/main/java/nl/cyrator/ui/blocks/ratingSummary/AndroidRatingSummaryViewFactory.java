/*
 * Builds rating summary block views by inflating R.layout.block_rating_summary with the main
 * activity as context and no parent; it implements the logic-layer ViewFactory directly, and the
 * layout's root must be an AndroidBlockView.
 */
package nl.cyrator.ui.blocks.ratingSummary;

import android.view.View;

import nl.cyrator.logic.pages.blocks.ViewFactory;
import nl.cyrator.ui.R;
import nl.cyrator.ui.activities.main.AndroidMainScreen;
import nl.cyrator.ui.blocks.AndroidBlockView;

public class AndroidRatingSummaryViewFactory implements ViewFactory {
    private final AndroidMainScreen activity;

    public AndroidRatingSummaryViewFactory(AndroidMainScreen activity) {
        this.activity = activity;
    }

    @Override
    public AndroidBlockView createView() {
        return (AndroidBlockView) View.inflate(activity, R.layout.block_rating_summary, null);
    }
}
