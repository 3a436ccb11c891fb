/*
 * Builds timed block views by inflating the block_timed layout, using the stored activity as the
 * context and giving it no parent.
 */
package nl.cyrator.ui.blocks.timed;

import android.view.View;

import nl.cyrator.ui.R;
import nl.cyrator.ui.activities.main.AndroidMainScreen;
import nl.cyrator.ui.blocks.AndroidBlockView;
import nl.cyrator.ui.blocks.AndroidViewFactory;

public class AndroidTimedViewFactory implements AndroidViewFactory {
    private final AndroidMainScreen activity;

    public AndroidTimedViewFactory(AndroidMainScreen activity) {
        this.activity = activity;
    }

    @Override
    public AndroidBlockView createView() {
        // The cast holds only if the layout's root element is an AndroidBlockView.
        return (AndroidBlockView) View.inflate(activity, R.layout.block_timed, null);
    }
}
