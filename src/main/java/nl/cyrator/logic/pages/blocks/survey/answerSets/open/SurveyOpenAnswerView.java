/*
 * Platform view contract for an open answer: initial text, theming and a click receiver for
 * submissions.
 */
package nl.cyrator.logic.pages.blocks.survey.answerSets.open;

import nl.cyrator.logic.pages.blocks.BlockView;

public interface SurveyOpenAnswerView extends BlockView {
    void setText(String initText);

    void applyTheme(SurveyOpenAnswerTheming theme);

    void listenForClick(SurveyOpenAnswerClickReceiver clickReceiver);
}
