/*
 * Posts a toggle's new on/off state for the current guest to toggle/{id}/toggle and reports the
 * outcome to an optional ToggleDataCallback. run() adds the guest id, language setting and state
 * to the extra parameters and performs the call. When a callback is present, it parses the JSON
 * reply for an error flag and message. The callback receives its result from the finally block,
 * which falls back to an error with the constructor's message when the call or parsing fails.
 */
package nl.cyrator.logic.pages.blocks.toggle.api;

import nl.cyrator.logic.api.ApiParameters;
import nl.cyrator.logic.api.ApiResult;
import nl.cyrator.logic.api.Exceptions.ApiCallFailedException;
import nl.cyrator.logic.api.Exceptions.InvalidApiSessionException;
import nl.cyrator.logic.api.Exceptions.OfflineException;
import nl.cyrator.logic.api.PostApiCall;
import nl.cyrator.logic.guests.GuestProvider;
import nl.cyrator.logic.pages.blocks.toggle.receivers.ToggleDataCallback;
import nl.cyrator.logic.settings.Settings;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A {@link Thread} that sends a request to the Toggle API.
 *
 */

public class ToggleApiCall extends Thread {
    private transient GuestProvider guestProvider;
    private final boolean state;
    private final String id;
    private final ApiParameters extraParams;
    private final ToggleDataCallback callback;
    private final String errorMessage;

    public ToggleApiCall(GuestProvider guestProvider, boolean state, String id, ApiParameters extraParams, ToggleDataCallback callback, String errorMessage) {
        this.guestProvider = guestProvider;
        this.state = state;
        this.id = id;
        this.extraParams = extraParams;
        this.callback = callback;
        this.errorMessage = errorMessage;
    }

    @Override
    public void run() {
        ApiParameters params = new ApiParameters();
        // This refers to the same ApiParameters object passed to the constructor, so the three
        // puts below write into that object rather than a copy, while params itself stays empty.
        ApiParameters extraParams = this.extraParams;
        extraParams.put("guestId", guestProvider.provide().getId());
        extraParams.put("language", Settings.get("language"));
        extraParams.put("state", state);

        PostApiCall apiCall = new PostApiCall("toggle/" + id + "/toggle", params, extraParams);
        String errorMessage = this.errorMessage;
        // Starts as a failure carrying the constructor's message, so every caught exception
        // reports an error. Only a reply such as {"error":false,"message":"Saved"} turns this into
        // setResponse(false, "Saved").
        boolean error = true;
        try {
            ApiResult result = apiCall.call();
            // Reading the status sends the request, also when no callback reads the answer.
            result.getStatus();
            if(callback != null) {
                JSONObject response = new JSONObject(result.getContent());
                // Both keys must be present; a reply with only "error" is ignored and keeps the
                // default failure.
                if (response.has("error") && response.has("message")) {
                    error = response.getBoolean("error");
                    errorMessage = response.getString("message");
                }

            }
        } catch (ApiCallFailedException e) {
            // The callback is notified with the default error in the finally block
        } catch (OfflineException e) {
        } catch (InvalidApiSessionException e) {
        } catch (JSONException e) {
        } finally {
            if (callback != null) {
                callback.setResponse(error, errorMessage);
                callback.run();
            }
        }
    }
}
