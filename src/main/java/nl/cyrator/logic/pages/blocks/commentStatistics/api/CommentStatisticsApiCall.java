/*
 * Fetches the statistics text for one item on its own thread and hands it to the view. run sends a
 * GET to commentables/<itemId>/comments with format=statistics. On status 200 it reads the
 * "statistics" string from the JSON body and posts view.showContent to the thread handler. Any
 * other status, an offline error or a session error leaves the view unchanged. Call failures and
 * JSON errors only print a stack trace.
 */
package nl.cyrator.logic.pages.blocks.commentStatistics.api;

import com.google.j2objc.annotations.Weak;

import nl.cyrator.logic.api.ApiParameters;
import nl.cyrator.logic.api.ApiResult;
import nl.cyrator.logic.api.Exceptions.ApiCallFailedException;
import nl.cyrator.logic.api.Exceptions.InvalidApiSessionException;
import nl.cyrator.logic.api.Exceptions.OfflineException;
import nl.cyrator.logic.api.GetApiCall;
import nl.cyrator.logic.cache.CacheConfiguration;
import nl.cyrator.logic.pages.blocks.ThreadHandler;
import nl.cyrator.logic.pages.blocks.commentStatistics.CommentStatisticsView;

import org.json.JSONException;
import org.json.JSONObject;

public class CommentStatisticsApiCall extends Thread {
	private final int itemId;
	private final ThreadHandler handler;
	
	@Weak private final CommentStatisticsView view;
	
	public CommentStatisticsApiCall(int itemId, ThreadHandler handler, CommentStatisticsView view, 
			CacheConfiguration configuration) {
		this.itemId = itemId;
		this.handler = handler;
		this.view = view;
	}
	
	@Override
	public void run() {
		// For item 42 the thread is named "Thread: comment statistics API call (ID: 42)".
		setName("Thread: comment statistics API call (ID: " + itemId + ")");
		ApiParameters parameters = new ApiParameters();
		parameters.put("format", "statistics");
		GetApiCall call = new GetApiCall("commentables/" + itemId + "/comments", parameters);
		try {
			ApiResult result = call.call();
			if(result.getStatus() == 200) {
				JSONObject data = new JSONObject(result.getContent());
				// getString throws JSONException when the field is missing, and the catch below
				// handles it. The value is final so the anonymous Runnable can capture it.
				final String statistics = data.getString("statistics");
				
				// The view is updated through the handler, not directly from this background
				// thread.
				handler.run(new Runnable() {
					@Override public void run() {
						view.showContent(statistics);
					}
				});
			}
		} catch (ApiCallFailedException exception) {
			exception.printStackTrace();
		} catch (InvalidApiSessionException exception) {
			// session errors are silently ignored
		} catch (JSONException exception) {
			exception.printStackTrace();
		} catch (OfflineException exception) {
			// being offline is silently ignored
		}
		
	}
}
