/*
 * Inflates block_text with the main screen activity as context and no parent; it returns
 * AndroidBlockView directly, so callers need no cast, but the layout root must be of that class.
 */
package nl.cyrator.ui.blocks.text;

import android.view.View;

import nl.cyrator.ui.R;
import nl.cyrator.ui.activities.main.AndroidMainScreen;
import nl.cyrator.ui.blocks.AndroidBlockView;
import nl.cyrator.ui.blocks.AndroidViewFactory;

public class AndroidTextViewFactory implements AndroidViewFactory {

    private AndroidMainScreen activity;

    public AndroidTextViewFactory(AndroidMainScreen activity) {
        this.activity = activity;
    }

    @Override
    public AndroidBlockView createView() {
        return (AndroidBlockView) View.inflate(activity, R.layout.block_text, null);
    }
}
