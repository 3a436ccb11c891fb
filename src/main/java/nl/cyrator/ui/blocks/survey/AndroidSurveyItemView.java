/*
 * One survey row that holds a question block and an answer block, each moved into its own
 * container in this item's layout.
 */
package nl.cyrator.ui.blocks.survey;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import nl.cyrator.logic.pages.blocks.BlockView;
import nl.cyrator.ui.R;
import nl.cyrator.ui.blocks.AndroidBlockView;

public class AndroidSurveyItemView extends LinearLayout {

	public AndroidSurveyItemView(Context context) {
		super(context);
	}

	public AndroidSurveyItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public AndroidSurveyItemView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * Android refuses to add a view that already has a parent, so the block is detached from
	 * wherever it was shown first. Showing it here moves it rather than copying it.
	 */
	public void showQuestion(BlockView questionBlock) {
		AndroidBlockView question = (AndroidBlockView) questionBlock;
		ViewGroup parent = (ViewGroup) question.getParent();
		if (parent != null) {
			parent.removeView(question);
		}
		ViewGroup contentHolder = (ViewGroup) findViewById(R.id.survey_item_question);
		contentHolder.addView(question);
	}

	/**
	 * Uses the same detach-then-add sequence as showQuestion, but with the answers container as
	 * the target.
	 */
	public void showAnswers(BlockView answerBlock) {
		AndroidBlockView answer = (AndroidBlockView) answerBlock;
		ViewGroup parent = (ViewGroup) answer.getParent();
		if (parent != null) {
			parent.removeView(answer);
		}
		ViewGroup contentHolder = (ViewGroup) findViewById(R.id.survey_item_answers);
		contentHolder.addView(answer);
	}
}
