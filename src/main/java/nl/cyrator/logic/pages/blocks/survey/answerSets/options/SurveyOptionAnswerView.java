/*
 * Declares what a survey option answer view must support: showing child block views, passing
 * clicks to a receiver, taking theme colors and toggling its selected state.
 */
package nl.cyrator.logic.pages.blocks.survey.answerSets.options;

import nl.cyrator.logic.pages.blocks.BlockView;
import nl.cyrator.logic.pages.blocks.BlockViewCollection;

public interface SurveyOptionAnswerView extends BlockView {
    void showBlocks(BlockViewCollection blocks);
    void listenForClick(SurveyOptionAnswerClickReceiver clickReceiver);
    void applyTheme(SurveyOptionAnswerTheming theming);
    void setOptionSelected(boolean selected);
}
