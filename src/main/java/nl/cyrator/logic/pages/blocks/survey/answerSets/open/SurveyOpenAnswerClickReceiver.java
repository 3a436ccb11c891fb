/*
 * Turns a submitted open answer into a background post: each setText call starts a new
 * SurveyOpenAnswerPostApiCall thread carrying the handler, survey block, current guest id,
 * question id and text.
 */
package nl.cyrator.logic.pages.blocks.survey.answerSets.open;

import nl.cyrator.logic.guests.GuestProvider;
import nl.cyrator.logic.pages.blocks.ThreadHandler;
import nl.cyrator.logic.pages.blocks.survey.SurveyBlock;
import nl.cyrator.logic.pages.blocks.survey.answerSets.open.api.SurveyOpenAnswerPostApiCall;

public class SurveyOpenAnswerClickReceiver {
    private final ThreadHandler handler;
    private final SurveyBlock block;
    private final GuestProvider guestProvider;
    private final String questionId;

    public SurveyOpenAnswerClickReceiver(ThreadHandler handler, SurveyBlock surveyBlock,
                                         GuestProvider guestProvider, String questionId) {
        this.handler = handler;
        this.guestProvider = guestProvider;
        this.block = surveyBlock;
        this.questionId = questionId;
    }

    public void setText(final String text) {
        // The guest id is fetched per call, and nothing limits how many posts run at once when
        // setText is called repeatedly.
        new SurveyOpenAnswerPostApiCall(
                handler, block, guestProvider.provide().getId(), questionId, text).start();
    }
}
