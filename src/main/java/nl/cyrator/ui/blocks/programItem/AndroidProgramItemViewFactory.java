/*
 * Creates program item blocks by inflating the block_program_item layout with the main screen as
 * context. The cast holds only if that layout's root is an AndroidBlockView.
 */
package nl.cyrator.ui.blocks.programItem;

import android.view.View;

import nl.cyrator.ui.R;
import nl.cyrator.ui.activities.main.AndroidMainScreen;
import nl.cyrator.ui.blocks.AndroidBlockView;
import nl.cyrator.ui.blocks.AndroidViewFactory;

public class AndroidProgramItemViewFactory implements AndroidViewFactory {

	private final AndroidMainScreen activity;

	public AndroidProgramItemViewFactory(final AndroidMainScreen activity) {
		this.activity = activity;
	}

	@Override
	public AndroidBlockView createView() {
		return (AndroidBlockView) View.inflate(activity, R.layout.block_program_item, null);
	}
}
