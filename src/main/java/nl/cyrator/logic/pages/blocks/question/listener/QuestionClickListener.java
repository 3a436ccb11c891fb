/*
 * Entry point for submitting a typed question. Empty input is rejected at once, and any other text
 * starts a background post whose callbacks go through the handler.
 */
package nl.cyrator.logic.pages.blocks.question.listener;

import nl.cyrator.logic.guests.Guest;
import nl.cyrator.logic.pages.blocks.ThreadHandler;
import nl.cyrator.logic.pages.blocks.question.api.PostQuestionApiCall;
import nl.cyrator.logic.pages.blocks.question.api.PostQuestionApiCallback;
import nl.cyrator.logic.pages.blocks.question.receiver.OnQuestionPostReceiver;

public class QuestionClickListener
{
    private final String questionId;
    private final Guest guest;
    private final ThreadHandler handler;

    public QuestionClickListener(ThreadHandler handler, Guest guest, String questionId)
    {
        this.handler = handler;
        this.guest = guest;
        this.questionId = questionId;
    }

    /**
     * question must not be null, since isEmpty is called on it.
     */
    public void post(String question, OnQuestionPostReceiver receiver)
    {
        // An empty question calls onPostError directly on the caller's thread, without the handler
        // and without a loading callback.
        if(question.isEmpty())
        {
            receiver.onPostError();
        }
        else
        {
            // The receiver is wrapped so its loading and result callbacks run through the handler
            // rather than on the post thread.
            new PostQuestionApiCall(this.questionId, this.guest, question, new PostQuestionApiCallback(this.handler, receiver)).start();
        }
    }
}
