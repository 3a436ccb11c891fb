/*
 * Creates delayed-block views by inflating block_delayed with the main screen as context; the cast
 * in createView requires the layout's root to be an AndroidBlockView subclass.
 */
package nl.cyrator.ui.blocks.delayed;

import android.view.View;

import nl.cyrator.ui.R;
import nl.cyrator.ui.activities.main.AndroidMainScreen;
import nl.cyrator.ui.blocks.AndroidBlockView;
import nl.cyrator.ui.blocks.AndroidViewFactory;

public class AndroidDelayedViewFactory implements AndroidViewFactory {
	private final AndroidMainScreen activity;
	
	public AndroidDelayedViewFactory(AndroidMainScreen activity) {
		this.activity = activity;
	}

	@Override
	public AndroidBlockView createView() {
		return (AndroidBlockView) View.inflate(activity, R.layout.block_delayed, null);
	}

}
