/*
 * Creates list title blocks by inflating block_list_title against the main activity. The cast in
 * createView requires that layout's root to be an AndroidBlockView.
 */
package nl.cyrator.ui.blocks.listTitle;

import android.view.View;

import nl.cyrator.ui.R;
import nl.cyrator.ui.activities.main.AndroidMainScreen;
import nl.cyrator.ui.blocks.AndroidBlockView;
import nl.cyrator.ui.blocks.AndroidViewFactory;

public class AndroidListTitleViewFactory implements AndroidViewFactory {

    private final AndroidMainScreen activity;

    public AndroidListTitleViewFactory(final AndroidMainScreen activity) {
        this.activity = activity;
    }

    @Override
    public AndroidBlockView createView() {
        View view = View.inflate(activity, R.layout.block_list_title, null);
        return (AndroidBlockView) view;
    }
}
