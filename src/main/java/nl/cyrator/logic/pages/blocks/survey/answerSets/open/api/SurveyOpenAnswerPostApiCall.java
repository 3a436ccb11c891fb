/*
 * Posts a guest's free-text survey answer on a background thread and reports the outcome to the
 * survey block. The request carries guestId and language as parameters, and its body holds
 * questionId plus an answerValue object with the text. A 201 status advances the block to its next
 * question, while any other status or a caught exception calls block.error(); both outcomes run
 * through the ThreadHandler.
 */
package nl.cyrator.logic.pages.blocks.survey.answerSets.open.api;

import nl.cyrator.logic.api.ApiParameters;
import nl.cyrator.logic.api.Exceptions.ApiCallFailedException;
import nl.cyrator.logic.api.Exceptions.InvalidApiSessionException;
import nl.cyrator.logic.api.Exceptions.OfflineException;
import nl.cyrator.logic.api.PostApiCall;
import nl.cyrator.logic.pages.blocks.ThreadHandler;
import nl.cyrator.logic.pages.blocks.survey.SurveyBlock;
import nl.cyrator.logic.settings.Settings;

import org.json.JSONException;
import org.json.JSONObject;

public class SurveyOpenAnswerPostApiCall extends Thread {
	private final ThreadHandler handler;
	private final SurveyBlock block;
	private final String guestId;
	private final String questionId;
	private final String answer;
	
	public SurveyOpenAnswerPostApiCall(ThreadHandler handler, SurveyBlock block,
			String guestId, String questionId, String answer) {
		this.handler = handler;
		this.block = block;
		this.guestId = guestId;
		this.questionId = questionId;
		this.answer = answer;
	}

	@Override
	public void run() {
		try {
			ApiParameters params = new ApiParameters();
			ApiParameters data = new ApiParameters();
			
			params.put("guestId", guestId);
			params.put("language", Settings.get("language"));
			
			data.put("questionId", questionId);
			JSONObject value = new JSONObject();
			value.put("text", answer);
			data.put("answerValue", value);
			
			PostApiCall call = new PostApiCall("survey/" + block.getSurveyId(), params, data);
			// Only 201 counts as success, so a 200 or 204 reply still goes to block.error().
			if (call.call().getStatus() == 201) {
				handler.run(new Runnable() {
					public void run() {
						block.nextQuestion();
					}
				});
			} else {
				handler.run(new Runnable() {
					public void run() {
						block.error();
					}
				});
			}
		} catch (ApiCallFailedException | JSONException e) {
			// The stack trace is logged before the error is reported, while the session and
			// offline branch below reports without logging.
			e.printStackTrace();
			handler.run(new Runnable() {
				public void run() {
					block.error();
				}
			});
		} catch (InvalidApiSessionException | OfflineException e) {
			// Session and connectivity failures show an error
			handler.run(new Runnable() {
				public void run() {
					block.error();
				}
			});
		}
	}
	
}
