/*
 * Inflates block_text_title with the main screen activity as context and no parent, returning the
 * root as a block view; the cast throws unless that root is an AndroidBlockView.
 */
package nl.cyrator.ui.blocks.textTitle;

import android.view.View;

import nl.cyrator.logic.pages.blocks.BlockView;
import nl.cyrator.logic.pages.blocks.ViewFactory;
import nl.cyrator.ui.R;
import nl.cyrator.ui.activities.main.AndroidMainScreen;
import nl.cyrator.ui.blocks.AndroidBlockView;

public class AndroidTextTitleFactory implements ViewFactory {

    private final AndroidMainScreen activity;

    public AndroidTextTitleFactory(AndroidMainScreen activity) {
        this.activity = activity;
    }

    @Override
    public BlockView createView() {
        return (AndroidBlockView) View.inflate(activity, R.layout.block_text_title, null);
    }
}
