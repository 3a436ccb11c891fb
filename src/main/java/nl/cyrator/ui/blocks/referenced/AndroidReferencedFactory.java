package nl.cyrator.ui.blocks.referenced;

import android.view.View;

import nl.cyrator.logic.pages.blocks.ViewFactory;
import nl.cyrator.ui.R;
import nl.cyrator.ui.activities.main.AndroidMainScreen;
import nl.cyrator.ui.blocks.AndroidBlockView;

/**
 * A ViewFactory which creates instances of
 * {@link AndroidReferencedView}s.
 */
public class AndroidReferencedFactory implements ViewFactory {
	private final AndroidMainScreen activity;

	/**
	 * Constructor.
	 * @param activity
	 *            the activity the views will be inflated in
	 */
	public AndroidReferencedFactory(AndroidMainScreen activity) {
		this.activity = activity;
	}
	
	@Override
	public AndroidBlockView createView() {
		// The inflated root must be an AndroidBlockView or this cast throws. A null parent means
		// no layout params are applied from a container at inflate time.
		return (AndroidBlockView) View.inflate(activity, R.layout.block_referenced, null);
	}

}
