/*
 * Builds list item blocks for the page logic by inflating the block_list_item layout against the
 * main activity and returning the root as a BlockView.
 */
package nl.cyrator.ui.blocks.listItem;

import android.view.View;

import nl.cyrator.logic.pages.blocks.BlockView;
import nl.cyrator.logic.pages.blocks.ViewFactory;
import nl.cyrator.ui.R;
import nl.cyrator.ui.activities.main.AndroidMainScreen;
import nl.cyrator.ui.blocks.AndroidBlockView;

/**
 * Android implementation of the list item factory.
 */
public class AndroidListItemFactory implements ViewFactory {

    /**
     * Main activity.
     */
    private final AndroidMainScreen activity;

    /**
     * Constructor.
     *
     * @param activity main activity.
     */
    public AndroidListItemFactory(final AndroidMainScreen activity) {
        this.activity = activity;
    }

    @Override
    public BlockView createView() {
        // The cast works only while the root of block_list_item is an AndroidBlockView, and the
        // view is inflated with no parent.
        AndroidBlockView view = (AndroidBlockView) View.inflate(activity, R.layout.block_list_item, null);
        return view;
    }
}
