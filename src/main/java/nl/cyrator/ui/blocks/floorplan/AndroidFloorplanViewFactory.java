/*
 * Inflates the block_floorplan layout with the main activity as context and no parent, then
 * returns its root, which the cast requires to be an AndroidBlockView.
 */
package nl.cyrator.ui.blocks.floorplan;

import android.view.View;

import nl.cyrator.ui.R;
import nl.cyrator.ui.activities.main.AndroidMainScreen;
import nl.cyrator.ui.blocks.AndroidBlockView;
import nl.cyrator.ui.blocks.AndroidViewFactory;

public class AndroidFloorplanViewFactory implements AndroidViewFactory {

    private final AndroidMainScreen activity;

    public AndroidFloorplanViewFactory(AndroidMainScreen activity) {
        this.activity = activity;
    }

    @Override
    public AndroidBlockView createView() {
        return (AndroidBlockView) View.inflate(activity, R.layout.block_floorplan, null);
    }
}
