/*
 * Creates special header block views by inflating their layout with the main screen as the
 * context.
 */
package nl.cyrator.ui.blocks.specialHeader;

import android.view.View;

import nl.cyrator.ui.R;
import nl.cyrator.ui.activities.main.AndroidMainScreen;
import nl.cyrator.ui.blocks.AndroidBlockView;
import nl.cyrator.ui.blocks.AndroidViewFactory;

public class AndroidSpecialHeaderViewFactory implements AndroidViewFactory {
    private final AndroidMainScreen activity;

    public AndroidSpecialHeaderViewFactory(AndroidMainScreen activity) {
        this.activity = activity;
    }

    /**
     * The null root returns a detached view; the cast requires the layout's root to be an
     * AndroidBlockView.
     */
    @Override
    public AndroidBlockView createView() {
        return (AndroidBlockView) View.inflate(activity,
                R.layout.block_special_header, null);
    }
}
