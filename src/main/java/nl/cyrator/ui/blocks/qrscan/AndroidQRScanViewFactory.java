/*
 * Builds QR scan block views by inflating R.layout.block_qrscan with the main activity as context
 * and no parent; the cast requires the layout's root to be an AndroidBlockView.
 */
package nl.cyrator.ui.blocks.qrscan;

import android.view.View;

import nl.cyrator.ui.R;
import nl.cyrator.ui.activities.main.AndroidMainScreen;
import nl.cyrator.ui.blocks.AndroidBlockView;
import nl.cyrator.ui.blocks.AndroidViewFactory;

public class AndroidQRScanViewFactory implements AndroidViewFactory {
    private final AndroidMainScreen activity;

    public AndroidQRScanViewFactory(AndroidMainScreen activity) {
        this.activity = activity;
    }

    @Override
    public AndroidBlockView createView() {
        return (AndroidBlockView) View.inflate(activity, R.layout.block_qrscan, null);
    }
}
