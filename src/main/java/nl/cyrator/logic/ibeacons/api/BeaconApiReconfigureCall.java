/*
 * Fetches the current beacon configuration with a GET to "ibeaconmeasurement" on its own thread,
 * sending no measurements. It turns the response into triggers and settings for
 * callback.reconfigure, the same way BeaconApiCall handles a POST response. It never retries. A
 * non-200 status or any caught exception just ends the thread, and the previous configuration
 * stays in place.
 */
package nl.cyrator.logic.ibeacons.api;

import java.util.HashSet;
import java.util.Set;

import nl.cyrator.logic.api.ApiParameters;
import nl.cyrator.logic.api.ApiResult;
import nl.cyrator.logic.api.Exceptions.ApiCallFailedException;
import nl.cyrator.logic.api.Exceptions.InvalidApiSessionException;
import nl.cyrator.logic.api.Exceptions.OfflineException;
import nl.cyrator.logic.api.GetApiCall;
import nl.cyrator.logic.ibeacons.BeaconDependencies;
import nl.cyrator.logic.ibeacons.BeaconTrigger;
import nl.cyrator.logic.notifications.local.LocalNotification;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BeaconApiReconfigureCall extends Thread {
    private final BeaconDependencies deps;
    private final BeaconApiCallback callback;

    public BeaconApiReconfigureCall(BeaconDependencies deps, BeaconApiCallback callback) {
        this.deps = deps;
        this.callback = callback;
    }
    
    @Override
    public void run() {
        // Runs before the request on this same thread, so the notification lookups below happen
        // only after this prefetch returns.
        deps.localNotificationProvider.prefetch(null);
        ApiParameters getParams = new ApiParameters();
        
        GetApiCall call = new GetApiCall("ibeaconmeasurement", getParams);
        try {
            ApiResult result = call.call();
            // Any other status is ignored silently.
            if (result.getStatus() == 200) {
                JSONObject object = new JSONObject(result.getContent());
                Set<BeaconTrigger> triggers = new HashSet<BeaconTrigger>();
                if (object.has("triggers")) {
                    JSONArray triggersArray = object.getJSONArray("triggers");
                    for (int i = 0; i < triggersArray.length(); i++) {
                        JSONObject obj = triggersArray.getJSONObject(i);
                        LocalNotification localNotification = deps.localNotificationProvider.getLocalNotificationByItemId(obj
                                .getString("localNotificationId"));
                        // Triggers for unknown notifications are skipped
                        if (localNotification != null) {
                            // The HashSet uses BeaconTrigger equality, so duplicate entries in the
                            // array end up as one trigger.
                            triggers.add(new BeaconTrigger(obj.getInt("major"), obj.getInt("minor"), obj
                                    .getInt("distance"), localNotification, deps, obj.getBoolean("notifyOnlyOnce")));
                        }
                    }
                }
                // All arguments are read before the call. A missing "receiver", "sampler",
                // "collector" or "sender" key throws JSONException first, so nothing is changed.
                callback.reconfigure(object.getBoolean("active"), object.getJSONObject("receiver").getInt("minBeacons"),
                        object.getJSONObject("receiver").getInt("minSamples"), object.getJSONObject("receiver")
                                .getInt("clear"), object.getJSONObject("receiver").getInt("dump"),
                        object.getJSONObject("sampler").getInt("minSamples"), object.getJSONObject("collector")
                                .getInt("send"), object.getJSONObject("sender").getInt("retryTime"),
                        object.getJSONObject("sender").getInt("maxRetries"), triggers);
            }
        } catch (ApiCallFailedException e) {
            // Offline failures are the only ones swallowed without printing.
            e.printStackTrace();
        } catch (InvalidApiSessionException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (OfflineException e) {
        }
    }
}
