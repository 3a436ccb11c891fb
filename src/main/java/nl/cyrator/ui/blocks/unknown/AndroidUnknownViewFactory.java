/*
 * Builds unknown-block views by inflating the block_unknown layout, using the stored activity as
 * the context and giving it no parent.
 */
package nl.cyrator.ui.blocks.unknown;

import android.view.View;

import nl.cyrator.ui.R;
import nl.cyrator.ui.activities.main.AndroidMainScreen;
import nl.cyrator.ui.blocks.AndroidBlockView;
import nl.cyrator.ui.blocks.AndroidViewFactory;

public class AndroidUnknownViewFactory implements AndroidViewFactory {
    private final AndroidMainScreen activity;

    public AndroidUnknownViewFactory(AndroidMainScreen activity) {
        this.activity = activity;
    }

    @Override
    public AndroidBlockView createView() {
        // The cast holds only if the layout's root element is an AndroidBlockView.
        return (AndroidBlockView) View.inflate(activity, R.layout.block_unknown, null);
    }
}
