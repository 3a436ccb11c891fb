/*
 * Inflates the block_like_statistics layout in the main activity's context. The cast works only
 * while that layout's root is an AndroidBlockView, and the null parent leaves the view detached
 * for the caller.
 */
package nl.cyrator.ui.blocks.likeStatistics;

import android.view.View;

import nl.cyrator.logic.pages.blocks.ViewFactory;
import nl.cyrator.ui.R;
import nl.cyrator.ui.activities.main.AndroidMainScreen;
import nl.cyrator.ui.blocks.AndroidBlockView;

public class AndroidLikeStatisticsViewFactory implements ViewFactory {

	private final AndroidMainScreen activity;

	public AndroidLikeStatisticsViewFactory(final AndroidMainScreen activity) {
		this.activity = activity;
	}

	@Override
	public AndroidBlockView createView() {
		return (AndroidBlockView) View.inflate(this.activity,
				R.layout.block_like_statistics, null);
	}

}
