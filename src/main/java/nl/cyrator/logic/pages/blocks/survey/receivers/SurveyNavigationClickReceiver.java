/*
 * Forwards next and previous navigation clicks to the survey block it was built with, adding no
 * state or logic of its own.
 */
package nl.cyrator.logic.pages.blocks.survey.receivers;

import nl.cyrator.logic.pages.blocks.survey.SurveyBlock;

public class SurveyNavigationClickReceiver {

    private final SurveyBlock block;

    public SurveyNavigationClickReceiver(SurveyBlock block) {

        this.block = block;
    }

    public void nextQuestion() {

        block.nextQuestion();
    }

    public void previousQuestion() {

        block.previousQuestion();
    }
}
