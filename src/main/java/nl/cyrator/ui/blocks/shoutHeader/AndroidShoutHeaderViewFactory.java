/*
 * Creates shout header block views by inflating their layout with the main screen as the context.
 */
package nl.cyrator.ui.blocks.shoutHeader;

import android.view.View;

import nl.cyrator.ui.R;
import nl.cyrator.ui.activities.main.AndroidMainScreen;
import nl.cyrator.ui.blocks.AndroidBlockView;
import nl.cyrator.ui.blocks.AndroidViewFactory;

public class AndroidShoutHeaderViewFactory implements AndroidViewFactory {
    private final AndroidMainScreen activity;

    public AndroidShoutHeaderViewFactory(AndroidMainScreen activity) {
        this.activity = activity;
    }

    /**
     * Inflating with a null root returns a detached view; the cast requires the layout's root
     * element to be an AndroidBlockView.
     */
    @Override
    public AndroidBlockView createView() {
        return (AndroidBlockView) View.inflate(activity,
                R.layout.block_shout_header, null);
    }
}
