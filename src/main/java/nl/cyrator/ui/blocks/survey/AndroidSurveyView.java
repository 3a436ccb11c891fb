/*
 * Android view for a survey block with three panels: the question content, a finish panel and a
 * done panel. showItems builds one hidden item per question, and activateQuestion reveals the item
 * at a given index. The previous and next buttons pass their clicks to a
 * SurveyNavigationClickReceiver, which decides which index comes next. finish and done replace the
 * question content with their own panels, which showFinish and showDone fill beforehand with
 * blocks taken from their former parents.
 */
package nl.cyrator.ui.blocks.survey;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import nl.cyrator.logic.pages.blocks.BlockView;
import nl.cyrator.logic.pages.blocks.BlockViewCollection;
import nl.cyrator.logic.pages.blocks.survey.SurveyTheming;
import nl.cyrator.logic.pages.blocks.survey.SurveyView;
import nl.cyrator.logic.pages.blocks.survey.receivers.SurveyNavigationClickReceiver;
import nl.cyrator.logic.settings.Language;
import nl.cyrator.ui.R;
import nl.cyrator.ui.blocks.AndroidBlockView;
import nl.cyrator.ui.logic.images.AndroidImage;
import nl.cyrator.ui.logic.theming.AndroidColor;

public class AndroidSurveyView extends AndroidBlockView implements SurveyView {

	public AndroidSurveyView(Context context) {
		super(context);
	}

	public AndroidSurveyView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public AndroidSurveyView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * setOnClickListener replaces any earlier listener, so only the last receiver registered gets
	 * the clicks.
	 */
	@Override
	public void listenForPreviousQuestion(
			final SurveyNavigationClickReceiver receiver) {
		findViewById(R.id.survey_previous).setOnClickListener(
				new OnClickListener() {
					@Override
					public void onClick(View v) {
						receiver.previousQuestion();
					}
				});
	}

	@Override
	public void listenForNextQuestion(
			final SurveyNavigationClickReceiver receiver) {
		findViewById(R.id.survey_next).setOnClickListener(
				new OnClickListener() {
					@Override
					public void onClick(View v) {
						receiver.nextQuestion();
					}
				});
	}

    @Override
    public void applyTheme(SurveyTheming theming) {
        ((TextView) findViewById(R.id.survey_title))
                .setTextColor(((AndroidColor) theming.getTitleColor())
                        .toAndroidColor());
        ((ImageView) findViewById(R.id.survey_previous))
                .setImageBitmap(((AndroidImage) theming.getPreviousButton())
                        .toBitmap());
        ((ImageView) findViewById(R.id.survey_next))
                .setImageBitmap(((AndroidImage) theming.getNextButton())
                        .toBitmap());
    }

	/**
	 * Pairs questions and answers by position, so answers needs an entry for every question index.
	 * Each item is added hidden and waits for activateQuestion.
	 */
	@Override
	public void showItems(BlockViewCollection questions,
			BlockViewCollection answers) {
		ViewGroup surveyContent = (ViewGroup) findViewById(R.id.survey_content);

		for (int index = 0; index < questions.size(); index++) {
			AndroidSurveyItemView item = (AndroidSurveyItemView) View.inflate(
					getContext(), R.layout.sub_survey_item, null);
			item.showQuestion(questions.get(index));
			item.showAnswers(answers.get(index));

			surveyContent.addView(item);
			item.setVisibility(View.GONE);
		}
	}

	/**
	 * Shows only the child whose position equals index. For example, index 1 over three items
	 * hides 0 and 2 and shows 1, and an index outside the range hides all of them. A position
	 * matches a question index because showItems adds the items in question order.
	 */
	@Override
	public void activateQuestion(int index) {
		findViewById(R.id.survey_content).setVisibility(View.VISIBLE);
		findViewById(R.id.survey_finish).setVisibility(View.GONE);

		ViewGroup surveyContent = (ViewGroup) findViewById(R.id.survey_content);
		for (int i = 0; i < surveyContent.getChildCount(); i++) {
			if (index == i) {
				surveyContent.getChildAt(i).setVisibility(View.VISIBLE);
			} else {
				surveyContent.getChildAt(i).setVisibility(View.GONE);
			}
		}
	}

	/**
	 * INVISIBLE keeps the button's space, so the layout does not reflow when the button is hidden.
	 */
	@Override
	public void setNextButtonVisible(boolean visible) {
		findViewById(R.id.survey_next).setVisibility(
				visible ? View.VISIBLE : View.INVISIBLE);
	}

	@Override
	public void setPreviousButtonVisible(boolean visible) {
		findViewById(R.id.survey_previous).setVisibility(
				visible ? View.VISIBLE : View.INVISIBLE);
	}

	@Override
	public void showTitle(String title) {
		((TextView) findViewById(R.id.survey_title)).setText(title);
	}

	/**
	 * Switches to the finish panel, whose contents come from showFinish.
	 */
	@Override
	public void finish() {
		findViewById(R.id.survey_content).setVisibility(View.GONE);
		findViewById(R.id.survey_done).setVisibility(View.GONE);
		findViewById(R.id.survey_finish).setVisibility(View.VISIBLE);
	}

	/**
	 * Detaches each block from any earlier parent first, because Android will not add a view that
	 * already has one.
	 */
	@Override
	public void showFinish(BlockViewCollection finishBlocks) {
		ViewGroup finishContent = (ViewGroup) findViewById(R.id.survey_finish);

		for (BlockView block : finishBlocks) {
			AndroidBlockView view = (AndroidBlockView) block;
			ViewGroup parent = (ViewGroup) view.getParent();
			if (parent != null) {
				parent.removeView(view);
			}
			finishContent.addView(view);
		}
	}

	@Override
	public void showDone(BlockViewCollection doneBlocks) {
		ViewGroup doneContent = (ViewGroup) findViewById(R.id.survey_done);

		for (BlockView block : doneBlocks) {
			AndroidBlockView view = (AndroidBlockView) block;
			ViewGroup parent = (ViewGroup) view.getParent();
			if (parent != null) {
				parent.removeView(view);
			}
			doneContent.addView(view);
		}
	}

	/**
	 * Shows an alert whose single button is labeled through Language; pressing it only cancels the
	 * dialog.
	 */
	@Override
	public void error(String title, String content) {
		new AlertDialog.Builder(getContext())
				.setTitle(title)
				.setMessage(content)
				.setPositiveButton(Language.get("notification_ok_button"),
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.cancel();
							}
						}).show();
	}

	/**
	 * Counterpart of finish that shows the done panel, which showDone fills.
	 */
	@Override
	public void done() {
		findViewById(R.id.survey_content).setVisibility(View.GONE);
		findViewById(R.id.survey_done).setVisibility(View.VISIBLE);
		findViewById(R.id.survey_finish).setVisibility(View.GONE);
	}

}
