/*
 * Wraps one answer JSON and the survey block it belongs to, so a thread handler can later apply
 * the answer by calling setAnswerValue.
 */
package nl.cyrator.logic.pages.blocks.survey.answerSets.api;

import nl.cyrator.logic.pages.blocks.survey.SurveyBlock;

import org.json.JSONObject;

public class SurveyAnswerSetApiCallRunnable implements Runnable {
    private final JSONObject model;
    private final SurveyBlock surveyBlock;

    public SurveyAnswerSetApiCallRunnable(final JSONObject model, final SurveyBlock surveyBlock) {
        this.model = model;
        this.surveyBlock = surveyBlock;
    }

    @Override
    public void run() {
        surveyBlock.setAnswerValue(model);
    }
}
