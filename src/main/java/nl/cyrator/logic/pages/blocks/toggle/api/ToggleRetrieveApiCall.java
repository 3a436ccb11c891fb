/*
 * Fetches a toggle's stored state for the current guest with a GET on toggle/{id}/toggle, sending
 * the guest id as a parameter. On success the callback receives the reply's state and is run on
 * the calling thread; on any caught failure the callback is never run.
 */
package nl.cyrator.logic.pages.blocks.toggle.api;

import nl.cyrator.logic.api.ApiParameters;
import nl.cyrator.logic.api.ApiResult;
import nl.cyrator.logic.api.Exceptions.ApiCallFailedException;
import nl.cyrator.logic.api.Exceptions.InvalidApiSessionException;
import nl.cyrator.logic.api.Exceptions.OfflineException;
import nl.cyrator.logic.api.GetApiCall;
import nl.cyrator.logic.guests.GuestProvider;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A {@link Thread} that sends a request to the Toggle API.
 *
 */

public class ToggleRetrieveApiCall extends Thread {
    private transient GuestProvider guestProvider;
    private final String id;
    private final ToggleRetrieveApiCallCallback callback;

    public ToggleRetrieveApiCall(GuestProvider guestProvider, String id, ToggleRetrieveApiCallCallback callback) {
        this.guestProvider = guestProvider;
        this.id = id;
        this.callback = callback;
    }

    @Override
    public void run() {
        ApiParameters params = new ApiParameters();
        params.put("guestId", guestProvider.provide().getId());
        GetApiCall apiCall = new GetApiCall("toggle/" + id + "/toggle", params);
        try {
            ApiResult result = apiCall.call();
            JSONObject response = new JSONObject(result.getContent());
            // setState must come before run(), because the callback reads the protected state
            // field; a reply without a boolean "state" throws before either call.
            callback.setState(response.getBoolean("state"));
            callback.run();
        } catch (ApiCallFailedException e) {

        } catch (OfflineException e) {

        } catch (JSONException e) {

        } catch (InvalidApiSessionException e) {

        }
    }
}
