/*
 * Fetches the stored answer for one question on a background thread and hands the result back
 * through the thread handler, which applies it to the survey block. It must be started with
 * start() to run off the caller's thread; calling run() directly does the network call inline.
 */
package nl.cyrator.logic.pages.blocks.survey.answerSets.api;

import nl.cyrator.logic.api.ApiParameters;
import nl.cyrator.logic.api.ApiResult;
import nl.cyrator.logic.api.Exceptions.ApiCallFailedException;
import nl.cyrator.logic.api.Exceptions.InvalidApiSessionException;
import nl.cyrator.logic.api.Exceptions.OfflineException;
import nl.cyrator.logic.api.GetApiCall;
import nl.cyrator.logic.pages.blocks.ThreadHandler;
import nl.cyrator.logic.pages.blocks.survey.SurveyBlock;
import nl.cyrator.logic.pages.blocks.survey.SurveyDependencies;
import nl.cyrator.logic.settings.Settings;

import org.json.JSONException;
import org.json.JSONObject;

public class SurveyAnswerStatusApiCall extends Thread {
    private final SurveyDependencies deps;
    private final SurveyBlock surveyBlock;
    private final String questionId;
    private final ThreadHandler handler;

    public SurveyAnswerStatusApiCall(SurveyDependencies deps, SurveyBlock surveyBlock,
                                     String questionId, ThreadHandler handler) {
        this.deps = deps;
        this.surveyBlock = surveyBlock;
        this.questionId = questionId;
        this.handler = handler;
    }

    @Override
    public void run() {
        ApiParameters parameters = new ApiParameters();
        // The guest id and language are read when the thread runs, not when it is built.
        parameters.put("guestId", deps.guestProvider.provide().getId());
        parameters.put("language", Settings.get("language"));
        parameters.put("questionId", questionId);

        GetApiCall call = new GetApiCall(
                "survey/" + surveyBlock.getSurveyId(),
                parameters);

        try {
            ApiResult result = call.call();

            // Any status other than 200 is dropped silently and the block keeps its current
            // answer.
            if (result.getStatus() == 200) {
                handler.run(
                        new SurveyAnswerSetApiCallRunnable(
                                new JSONObject(result.getContent()), surveyBlock
                        ));
            }
        } catch (ApiCallFailedException | JSONException e) {
            // Failed calls and unparsable bodies only print a stack trace; offline and
            // invalid-session cases are swallowed without output.
            e.printStackTrace();
        } catch (OfflineException | InvalidApiSessionException e) {
            // ignored
        }
    }
}
