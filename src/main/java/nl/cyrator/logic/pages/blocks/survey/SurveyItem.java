/*
 * Pairs one question block with its answer-set block; SurveyBlock shows both at the same index.
 */
package nl.cyrator.logic.pages.blocks.survey;

import nl.cyrator.logic.pages.blocks.survey.answerSets.SurveyAnswerSetBlock;

public class SurveyItem {

    public final SurveyQuestionBlock question;
    public final SurveyAnswerSetBlock answerSet;

    public SurveyItem(SurveyQuestionBlock question, SurveyAnswerSetBlock answerSet) {
        this.question = question;
        this.answerSet = answerSet;
    }
}
