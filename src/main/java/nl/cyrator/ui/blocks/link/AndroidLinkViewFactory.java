/*
 * Inflates the block_link layout in the main activity's context. The cast needs that layout's root
 * to be an AndroidBlockView, and with no parent given the view starts detached.
 */
package nl.cyrator.ui.blocks.link;

import android.view.View;

import nl.cyrator.ui.R;
import nl.cyrator.ui.activities.main.AndroidMainScreen;
import nl.cyrator.ui.blocks.AndroidBlockView;
import nl.cyrator.ui.blocks.AndroidViewFactory;

public class AndroidLinkViewFactory implements AndroidViewFactory {

	private final AndroidMainScreen activity;

	public AndroidLinkViewFactory(final AndroidMainScreen activity) {
		this.activity = activity;
	}

	@Override
	public AndroidBlockView createView() {
		return (AndroidBlockView) View.inflate(this.activity,
				R.layout.block_link, null);
	}

}
