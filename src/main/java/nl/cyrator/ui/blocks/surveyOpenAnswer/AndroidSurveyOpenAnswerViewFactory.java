/*
 * Inflates block_survey_open_answer with the main screen activity as context and no parent,
 * returning the root as a block view; the cast throws ClassCastException unless that root is an
 * AndroidBlockView.
 */
package nl.cyrator.ui.blocks.surveyOpenAnswer;

import android.view.View;

import nl.cyrator.logic.pages.blocks.BlockView;
import nl.cyrator.logic.pages.blocks.ViewFactory;
import nl.cyrator.ui.R;
import nl.cyrator.ui.activities.main.AndroidMainScreen;
import nl.cyrator.ui.blocks.AndroidBlockView;

public class AndroidSurveyOpenAnswerViewFactory implements ViewFactory {

    private final AndroidMainScreen activity;

    public AndroidSurveyOpenAnswerViewFactory(AndroidMainScreen activity) {
        this.activity = activity;
    }

    @Override
    public BlockView createView() {
        return (AndroidBlockView) View.inflate(activity, R.layout.block_survey_open_answer, null);
    }
}
