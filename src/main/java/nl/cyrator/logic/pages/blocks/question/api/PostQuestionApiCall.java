/*
 * Sends a guest's question to the server on a background thread and reports loading, then success
 * or error, to the receiver. The receiver is called from this thread, so callers wrap it when the
 * callbacks must run elsewhere.
 */
package nl.cyrator.logic.pages.blocks.question.api;

import nl.cyrator.logic.api.ApiParameters;
import nl.cyrator.logic.api.Exceptions.ApiCallFailedException;
import nl.cyrator.logic.api.Exceptions.InvalidApiSessionException;
import nl.cyrator.logic.api.Exceptions.OfflineException;
import nl.cyrator.logic.api.MultipartPostApiCall;
import nl.cyrator.logic.guests.Guest;
import nl.cyrator.logic.pages.blocks.question.receiver.OnQuestionPostReceiver;
import nl.cyrator.logic.settings.Settings;

public class PostQuestionApiCall extends Thread
{
    private final OnQuestionPostReceiver receiver;
    private final String questionId;
    private final String question;
    private final Guest guest;

    public PostQuestionApiCall(String questionId, Guest guest, String question, OnQuestionPostReceiver receiver)
    {
        this.questionId = questionId;
        this.guest = guest;
        this.question = question;
        this.receiver = receiver;
    }

    @Override
    public void run()
    {
        // Loading is reported before the request is built, so it always comes before the result.
        this.receiver.onPostLoading();

        /* prepare the api call */
        ApiParameters params = new ApiParameters();

        params.put("guestId", this.guest.getId());
        params.put("language", Settings.get("language"));
        params.put("question", this.question);

        // The path includes the question id, for example "42" gives "question/42/post". The first,
        // empty ApiParameters is passed alongside the body parameters.
        MultipartPostApiCall call = new MultipartPostApiCall(("question/" + this.questionId + "/post"), new ApiParameters(), params);

        try
        {
            // Only status 201 counts as success; any other status, such as 200, is reported as an
            // error.
            if(call.call().getStatus() == 201)
            {
                this.receiver.onPostSuccess();
            }
            else
            {
                this.receiver.onPostError();
            }
        }
        catch (ApiCallFailedException e)
        {
            /* Something went wrong */
            e.printStackTrace();

            this.receiver.onPostError();
        }
        catch (OfflineException e)
        {
            /* We're offline */
            e.printStackTrace();

            this.receiver.onPostError();
        }
        catch (InvalidApiSessionException e)
        {
            this.receiver.onPostError();
        }
    }
}
