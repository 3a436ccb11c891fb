/*
 * Inflates the block_like_button layout in the main activity's context. The cast works only while
 * that layout's root is an AndroidBlockView, and the null parent leaves the view detached for the
 * caller to place.
 */
package nl.cyrator.ui.blocks.likeButton;

import android.view.View;

import nl.cyrator.logic.pages.blocks.ViewFactory;
import nl.cyrator.ui.R;
import nl.cyrator.ui.activities.main.AndroidMainScreen;
import nl.cyrator.ui.blocks.AndroidBlockView;

public class AndroidLikeButtonViewFactory implements ViewFactory {

	private final AndroidMainScreen activity;

	public AndroidLikeButtonViewFactory(final AndroidMainScreen activity) {
		this.activity = activity;
	}

	@Override
	public AndroidBlockView createView() {
		return (AndroidBlockView) View.inflate(this.activity,
				R.layout.block_like_button, null);
	}

}
