/*
 * Fetches one item's visit status for the current guest on a background thread and feeds it to the
 * view. run builds a GET to myvisitstatus/ plus the item id, with the guest id and the language
 * setting as parameters. It copies the "added" flag and any texts into the shared
 * MyVisitStatusData, then passes a MyVisitStatusApiCallRunnable to the handler, which reads that
 * same data to draw the view.
 */
package nl.cyrator.logic.pages.blocks.myvisitstatus.api;

import com.google.j2objc.annotations.Weak;

import nl.cyrator.logic.api.ApiParameters;
import nl.cyrator.logic.api.ApiResult;
import nl.cyrator.logic.api.Exceptions.ApiCallFailedException;
import nl.cyrator.logic.api.Exceptions.InvalidApiSessionException;
import nl.cyrator.logic.api.Exceptions.OfflineException;
import nl.cyrator.logic.api.GetApiCall;
import nl.cyrator.logic.pages.blocks.ThreadHandler;
import nl.cyrator.logic.pages.blocks.myvisitstatus.MyVisitStatusData;
import nl.cyrator.logic.pages.blocks.myvisitstatus.MyVisitStatusDependencies;
import nl.cyrator.logic.pages.blocks.myvisitstatus.MyVisitStatusView;
import nl.cyrator.logic.settings.Settings;

import org.json.JSONException;
import org.json.JSONObject;

public class MyVisitStatusApiCall extends Thread {

	private final MyVisitStatusDependencies deps;
	private final MyVisitStatusData data;
	private final ThreadHandler handler;
	/**
	 * The J2ObjC Weak annotation keeps the translated reference weak, so a pending call does not
	 * keep the view alive.
	 */
	@Weak
	private final MyVisitStatusView view;

	public MyVisitStatusApiCall(MyVisitStatusDependencies deps, MyVisitStatusData data,
			ThreadHandler handler, MyVisitStatusView view) {
		this.deps = deps;
		this.data = data;
		this.handler = handler;
		this.view = view;
	}

	@Override
	public void run() {
		setName("Thread: myvisit status API call (ID: " + data.itemId + ")");
		ApiParameters parameters = new ApiParameters();
		parameters.put("guestId", this.deps.guestProvider.provide().getId());
		parameters.put("language", Settings.get("language"));
		GetApiCall call = new GetApiCall("myvisitstatus/" + this.data.itemId, parameters);
		try {
			ApiResult result = call.call();
			// Only a 200 reply updates the data and the view; other statuses and any caught
			// exception leave both untouched.
			if (result.getStatus() == 200) {
				JSONObject object = new JSONObject(result.getContent());
				this.data.status = object.getBoolean("added");
				
				// Missing texts keep their earlier values, while a missing "added" key throws
				// JSONException before the handler is reached.
				if (object.has("addedText")) {
					this.data.addedText = object.getString("addedText");
				}
				if (object.has("notAddedText")) {
					this.data.notAddedText = object.getString("notAddedText");
				}
				
				this.handler.run(new MyVisitStatusApiCallRunnable(deps, data, view));
			}
		} catch (ApiCallFailedException e) {
			e.printStackTrace();
		} catch (InvalidApiSessionException e) {} catch (JSONException e) {
			e.printStackTrace();
		} catch (OfflineException e) {}
	}

}
