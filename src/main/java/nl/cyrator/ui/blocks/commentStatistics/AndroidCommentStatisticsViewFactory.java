/*
 * Builds comment-statistics block views by inflating block_comment_statistics with the main screen
 * as context.
 */
package nl.cyrator.ui.blocks.commentStatistics;

import android.view.View;

import nl.cyrator.logic.pages.blocks.ViewFactory;
import nl.cyrator.ui.R;
import nl.cyrator.ui.activities.main.AndroidMainScreen;
import nl.cyrator.ui.blocks.AndroidBlockView;

public class AndroidCommentStatisticsViewFactory implements ViewFactory {
	private final AndroidMainScreen activity;

	public AndroidCommentStatisticsViewFactory(AndroidMainScreen activity) {
		this.activity = activity;
	}
	
	public AndroidBlockView createView() {
		// A null root means no parent layout params apply yet; the cast needs the layout's root to
		// be an AndroidBlockView.
		return (AndroidBlockView) View.inflate(activity, R.layout.block_comment_statistics, null);
	}
}
