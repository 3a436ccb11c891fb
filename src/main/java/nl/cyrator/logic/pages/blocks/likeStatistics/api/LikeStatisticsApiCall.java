/*
 * Fetches one item's like statistics on a background thread and passes the resulting text to the
 * view through the handler. LikeStatisticsBlock starts one when it creates a view, and
 * LikeListener starts a new one on each matching message. Each instance is a Thread, so it can
 * only be started once.
 */
package nl.cyrator.logic.pages.blocks.likeStatistics.api;

import com.google.j2objc.annotations.Weak;

import nl.cyrator.logic.api.ApiParameters;
import nl.cyrator.logic.api.ApiResult;
import nl.cyrator.logic.api.Exceptions.ApiCallFailedException;
import nl.cyrator.logic.api.Exceptions.InvalidApiSessionException;
import nl.cyrator.logic.api.Exceptions.OfflineException;
import nl.cyrator.logic.api.GetApiCall;
import nl.cyrator.logic.guests.Guest;
import nl.cyrator.logic.guests.GuestProvider;
import nl.cyrator.logic.pages.blocks.ThreadHandler;
import nl.cyrator.logic.pages.blocks.likeStatistics.LikeStatisticsView;
import nl.cyrator.logic.settings.Settings;

import org.json.JSONException;
import org.json.JSONObject;

public class LikeStatisticsApiCall extends Thread {

	private final GuestProvider guestProvider;
	private final int itemId;
	private final ThreadHandler handler;
	@Weak private final LikeStatisticsView view;
	
	public LikeStatisticsApiCall(GuestProvider guestProvider, int itemId, ThreadHandler handler, LikeStatisticsView view) {
		this.guestProvider = guestProvider;
		this.itemId = itemId;
		this.handler = handler;
		this.view = view;
	}
	
	@Override
	public void run() {
		setName("Thread: like statistics API call (ID: " + itemId + ")");
		
		Guest guest = guestProvider.provide();
		
		ApiParameters parameters = new ApiParameters();
		parameters.put("guestId", guest.getId());
		parameters.put("format", "statistics");
		parameters.put("language", Settings.get("language"));
		
		GetApiCall call = new GetApiCall("likeables/" + itemId + "/likes", parameters);
		try {
			ApiResult result = call.call();
			// Only status 200 updates the view; any other status leaves the current text
			// unchanged.
			if (result.getStatus() == 200) {
				JSONObject object = new JSONObject(result.getContent());
				// getString throws JSONException when the statistics key is missing, which is
				// caught below.
				final String statistics = object.getString("statistics");
				// showContent is posted through the handler so the view is updated from the
				// handler's thread rather than from this worker thread.
				handler.run(new Runnable() {
					@Override
					public void run() {
						view.showContent(statistics);
					}
				});
			}
		} catch (ApiCallFailedException e) {
			// Call failures and bad JSON are logged; invalid-session and offline errors are
			// dropped silently, and none of them changes the view.
			e.printStackTrace();
		} catch (InvalidApiSessionException e) {
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (OfflineException e) {
		}
	}
}
