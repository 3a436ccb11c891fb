/*
 * Immutable holder of the question id and custom styling class for one open answer block.
 */
package nl.cyrator.logic.pages.blocks.survey.answerSets.open;

public class SurveyOpenAnswerData {
    public final String questionId;
    public final String customClass;

    public SurveyOpenAnswerData(String questionId, String customClass) {
        this.questionId = questionId;
        this.customClass = customClass;
    }
}
