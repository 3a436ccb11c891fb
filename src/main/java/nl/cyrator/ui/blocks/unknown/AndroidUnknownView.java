/*
 * A block view with no behaviour of its own beyond AndroidBlockView, implementing only BlockView.
 * The three constructors pass the standard view arguments straight to the parent class.
 */
package nl.cyrator.ui.blocks.unknown;

import android.content.Context;
import android.util.AttributeSet;

import nl.cyrator.logic.pages.blocks.BlockView;
import nl.cyrator.ui.blocks.AndroidBlockView;

public class AndroidUnknownView extends AndroidBlockView implements BlockView {
    public AndroidUnknownView(Context context) {
        super(context);
    }

    public AndroidUnknownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AndroidUnknownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
