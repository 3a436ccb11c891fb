/*
 * View driven by SurveyBlock, which applies the theme and shows the items, finish and done
 * content. It then either calls done, or activates a question, registers the navigation listeners
 * and updates the buttons and the title.
 */
package nl.cyrator.logic.pages.blocks.survey;

import nl.cyrator.logic.pages.blocks.BlockView;
import nl.cyrator.logic.pages.blocks.BlockViewCollection;
import nl.cyrator.logic.pages.blocks.survey.receivers.SurveyNavigationClickReceiver;

public interface SurveyView extends BlockView {
    void applyTheme(SurveyTheming theming);
    void listenForNextQuestion(SurveyNavigationClickReceiver clickReceiver);
    void listenForPreviousQuestion(SurveyNavigationClickReceiver clickReceiver);
    void setPreviousButtonVisible(boolean b);
    void setNextButtonVisible(boolean b);
    void showTitle(String title);
    void activateQuestion(int index);
    void showItems(BlockViewCollection questions, BlockViewCollection answerSets);
    void error(String title, String message);
    void finish();
    void showFinish(BlockViewCollection items);
    void showDone(BlockViewCollection items);
    void done();
}
