/*
 * Builds toggle views by inflating the block_toggle layout, using the stored activity as the
 * context and no parent, and returns them under the general BlockView type.
 */
package nl.cyrator.ui.blocks.toggle;

import android.view.View;

import nl.cyrator.logic.pages.blocks.BlockView;
import nl.cyrator.logic.pages.blocks.ViewFactory;
import nl.cyrator.ui.R;
import nl.cyrator.ui.activities.main.AndroidMainScreen;
import nl.cyrator.ui.blocks.AndroidBlockView;

public class AndroidToggleFactory implements ViewFactory {
    private final AndroidMainScreen activity;

    public AndroidToggleFactory(AndroidMainScreen activity) {
        this.activity = activity;
    }

    @Override
    public BlockView createView() {
        // The cast needs the layout's root element to be an AndroidBlockView.
        return (AndroidBlockView) View.inflate(activity, R.layout.block_toggle, null);
    }
}
