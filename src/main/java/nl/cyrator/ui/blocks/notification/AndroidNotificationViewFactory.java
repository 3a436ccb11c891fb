/*
 * Creates notification blocks by inflating the block_notification layout, using the stored main
 * screen as the context.
 */
package nl.cyrator.ui.blocks.notification;

import android.view.View;

import nl.cyrator.ui.R;
import nl.cyrator.ui.activities.main.AndroidMainScreen;
import nl.cyrator.ui.blocks.AndroidBlockView;
import nl.cyrator.ui.blocks.AndroidViewFactory;

public class AndroidNotificationViewFactory implements AndroidViewFactory {

	private final AndroidMainScreen activity;

	public AndroidNotificationViewFactory(final AndroidMainScreen activity) {
		this.activity = activity;
	}

	@Override
	public AndroidBlockView createView() {
		// The null parent means the layout root is not attached anywhere. The cast holds only if
		// that root is an AndroidBlockView subclass.
		return (AndroidBlockView) View.inflate(activity, R.layout.block_notification, null);
	}

}
