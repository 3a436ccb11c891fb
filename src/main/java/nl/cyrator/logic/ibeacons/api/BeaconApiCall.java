/*
 * Posts a batch of beacon measurements, with the device and current guest id, to
 * "ibeaconmeasurement" on its own thread. On status 200 it parses the response into a trigger set
 * and numeric settings and hands them to callback.reconfigure. Any other status, or any caught
 * exception, falls through to the retry path. A shared timer then starts a fresh instance with
 * retries + 1 after retryTime milliseconds, until retries reaches maxRetries. A new instance is
 * needed because a Thread can only be started once.
 */
package nl.cyrator.logic.ibeacons.api;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import nl.cyrator.logic.api.ApiParameters;
import nl.cyrator.logic.api.ApiResult;
import nl.cyrator.logic.api.Exceptions.ApiCallFailedException;
import nl.cyrator.logic.api.Exceptions.InvalidApiSessionException;
import nl.cyrator.logic.api.Exceptions.OfflineException;
import nl.cyrator.logic.api.PostApiCall;
import nl.cyrator.logic.ibeacons.BeaconDependencies;
import nl.cyrator.logic.ibeacons.BeaconMeasurement;
import nl.cyrator.logic.ibeacons.BeaconTrigger;
import nl.cyrator.logic.notifications.local.LocalNotification;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BeaconApiCall extends Thread {
	/**
	 * Static, so all instances share one timer thread. Its tasks only start new threads, so a slow
	 * request does not hold up other scheduled retries.
	 */
	private static Timer retryTimer = new Timer("Timer: beacon API call retry");
	private final BeaconDependencies deps;
	private final String device;
	private final List<BeaconMeasurement> measurements;
	private final BeaconApiCallback callback;
	private final int retryTime;
	private final int maxRetries;
	/**
	 * Number of retries already made; the public constructor starts at 0. With maxRetries 3, the
	 * first attempt plus retries 1, 2 and 3 gives four requests at most.
	 */
	private final int retries;

	public BeaconApiCall(BeaconDependencies deps, String device, List<BeaconMeasurement> measurements, BeaconApiCallback callback, int retryTime,
			int maxRetries) {
		this(deps, device, measurements, callback, retryTime, maxRetries, 0);
	}

	public BeaconApiCall(BeaconDependencies deps, String device, List<BeaconMeasurement> measurements, BeaconApiCallback callback, int retryTime,
			int maxRetries, int retries) {
		this.deps = deps;
		this.device = device;
		this.measurements = measurements;
		this.callback = callback;
		this.retryTime = retryTime;
		this.maxRetries = maxRetries;
		this.retries = retries;
	}

	@Override
	public void run() {
		setName("Thread: beacon API call");
        ApiParameters getParams = new ApiParameters();
        ApiParameters postParams = new ApiParameters();
        postParams.put("device", device);
        // The guest is looked up again on every attempt, while the same measurements list is
        // resent each time.
        postParams.put("guestId", deps.guestProvider.provide().getId());
        postParams.put("measurements", measurements);
        
		PostApiCall call = new PostApiCall("ibeaconmeasurement", getParams, postParams);
		try {
			ApiResult result = call.call();
			if (result.getStatus() == 200) {
				JSONObject object = new JSONObject(result.getContent());
				Set<BeaconTrigger> triggers = new HashSet<BeaconTrigger>();
				if (object.has("triggers")) {
					JSONArray triggersArray = object.getJSONArray("triggers");
					for (int i = 0; i < triggersArray.length(); i++) {
						JSONObject obj = triggersArray.getJSONObject(i);
						// Triggers whose notification id is unknown locally (null result) are
						// dropped.
						LocalNotification localNotification = deps.localNotificationProvider.getLocalNotificationByItemId(obj.getString("localNotificationId"));
						if (localNotification != null) {
							triggers.add(new BeaconTrigger(obj.getInt("major"), obj.getInt("minor"), obj.getInt("distance"), localNotification, deps, obj.getBoolean("notifyOnlyOnce")));
						}
					}
				}
				// Every settings key is required. A missing key throws JSONException before
				// reconfigure runs, so no partial configuration is applied and the call is retried
				// instead.
				callback.reconfigure(object.getBoolean("active"), object.getJSONObject("receiver").getInt("minBeacons"),
						object.getJSONObject("receiver").getInt("minSamples"), object.getJSONObject("receiver").getInt("clear"),
						object.getJSONObject("receiver").getInt("dump"), object.getJSONObject("sampler").getInt("minSamples"),
						object.getJSONObject("collector").getInt("send"), object.getJSONObject("sender").getInt("retryTime"),
						object.getJSONObject("sender").getInt("maxRetries"), triggers);
				// Returning here is the only way to skip the retry.
				return;
			}
		} catch (ApiCallFailedException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (OfflineException e) {
		} catch (InvalidApiSessionException e) {
		}
		// Offline and invalid-session failures are swallowed without a trace, but still retry.
		if (retries < maxRetries) {
			BeaconApiCall.retryTimer.schedule(new TimerTask() {
				@Override
				public void run() {
					new BeaconApiCall(deps, device, measurements, callback, retryTime, maxRetries,
							retries + 1).start();
				}
			}, retryTime);
		}
	}
}
