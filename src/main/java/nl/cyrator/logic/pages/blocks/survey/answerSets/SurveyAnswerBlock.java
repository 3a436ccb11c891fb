/*
 * Contract for answer blocks that accept a JSON answer value.
 */
package nl.cyrator.logic.pages.blocks.survey.answerSets;

import org.json.JSONObject;

public interface SurveyAnswerBlock {
    void setAnswerValue(JSONObject answerValue);
}
