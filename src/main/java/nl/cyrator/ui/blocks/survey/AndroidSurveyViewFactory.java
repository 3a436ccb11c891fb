/*
 * Creates survey block views by inflating the survey layout with the main screen as the context.
 */
package nl.cyrator.ui.blocks.survey;

import android.view.View;

import nl.cyrator.logic.pages.blocks.ViewFactory;
import nl.cyrator.ui.R;
import nl.cyrator.ui.activities.main.AndroidMainScreen;
import nl.cyrator.ui.blocks.AndroidBlockView;

public class AndroidSurveyViewFactory implements ViewFactory {
	private final AndroidMainScreen activity;

	public AndroidSurveyViewFactory(AndroidMainScreen activity) {
		this.activity = activity;
	}

	/**
	 * Returns an AndroidBlockView; the cast requires the layout's root element to be one.
	 */
	@Override
	public AndroidBlockView createView() {
		return (AndroidBlockView) View.inflate(activity,
				R.layout.block_survey, null);
	}
}
