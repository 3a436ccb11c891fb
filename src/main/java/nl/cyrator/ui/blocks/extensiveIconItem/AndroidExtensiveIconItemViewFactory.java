/*
 * Creates extensive-icon-item views by inflating block_extensive_icon_item with the main screen as
 * context; the cast in createView requires that layout's root to be an AndroidBlockView subclass.
 */
package nl.cyrator.ui.blocks.extensiveIconItem;

import android.view.View;

import nl.cyrator.ui.R;
import nl.cyrator.ui.activities.main.AndroidMainScreen;
import nl.cyrator.ui.blocks.AndroidBlockView;
import nl.cyrator.ui.blocks.AndroidViewFactory;

public class AndroidExtensiveIconItemViewFactory implements AndroidViewFactory {
	private AndroidMainScreen activity;

	public AndroidExtensiveIconItemViewFactory(AndroidMainScreen activity) {
		this.activity = activity;
	}

	@Override
	public AndroidBlockView createView() {
		return (AndroidBlockView) View.inflate(activity, R.layout.block_extensive_icon_item, null);
	}
}
