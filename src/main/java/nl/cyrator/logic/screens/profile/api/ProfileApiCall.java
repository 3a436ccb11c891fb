/*
 * Saves a guest's profile on its own thread. It reports loading, checks the required properties,
 * posts all values as a multipart update call keyed by the guest id, and on HTTP 200 stores the
 * guest parsed from the reply. Each handled outcome ends in onSuccess, onRequiredPropertyError or
 * onError on the callback.
 */
package nl.cyrator.logic.screens.profile.api;

import java.net.HttpURLConnection;

import nl.cyrator.logic.api.ApiParameters;
import nl.cyrator.logic.api.ApiResult;
import nl.cyrator.logic.api.Exceptions.ApiCallFailedException;
import nl.cyrator.logic.api.Exceptions.InvalidApiSessionException;
import nl.cyrator.logic.api.Exceptions.OfflineException;
import nl.cyrator.logic.api.MultipartPostApiCall;
import nl.cyrator.logic.guests.Guest;
import nl.cyrator.logic.guests.GuestFactory;
import nl.cyrator.logic.guests.GuestProvider;
import nl.cyrator.logic.passbook.PassbookProvider;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Start it with start() so that run() executes on a new thread; calling run() directly would block
 * the caller for the whole request.
 */
public class ProfileApiCall extends Thread {
	
	private final PassbookProvider passbookProvider;
	private final GuestProvider guestProvider;
	private final GuestFactory guestFactory;

	private final Guest guest;
	private final ProfileApiCallback callback;
	
	public ProfileApiCall(PassbookProvider passbookProvider, GuestProvider guestProvider, GuestFactory guestFactory, Guest guest, ProfileApiCallback callback) {
		this.passbookProvider = passbookProvider;
		this.guestProvider = guestProvider;
		this.guestFactory = guestFactory;

		this.guest = guest;
		this.callback = callback;
	}
	
	public void run() {
		this.callback.onLoading();

        ApiParameters values = new ApiParameters();
    	for(String key : this.guest.keySet()) {
    		// Stops at the first required property whose value is empty and then makes no request.
    		// A value of one space has length 1 and passes. Which property is reported depends on
    		// the keySet iteration order.
    		if(this.guest.getProperty(key).isRequired() && this.guest.getValue(key).length() == 0) {
    			this.callback.onRequiredPropertyError(this.guest.getProperty(key));
    			return;
    		}
    		
    		values.put(key, this.guest.getValue(key));
    	}
    	ApiParameters params = new ApiParameters();
    	params.put("guestId", this.guest.getId());
		MultipartPostApiCall call = new MultipartPostApiCall("update", params, values);
		try {
			ApiResult result = call.call();
			int statusCode = result.getStatus();
			String response = result.getContent();
			
			if(statusCode == HttpURLConnection.HTTP_OK) {
				JSONObject json;
				json = new JSONObject(response);
				// The guest built from the server's reply is saved, and onSuccess then gets
				// whatever guestProvider.provide() returns after that save.
				Guest guest = guestFactory.create(json);
				guestProvider.save(guest);
				this.callback.onSuccess(guestProvider.provide(), this.passbookProvider);
			}
			else {
				this.callback.onError();
			}
		} 
		catch (ApiCallFailedException e) {
            e.printStackTrace();
            this.callback.onError();
        } 
		catch (InvalidApiSessionException e) {
			this.callback.onError();
		} 
		catch (JSONException e) {
			e.printStackTrace();
			this.callback.onError();
		}
		catch (OfflineException e) {
			this.callback.onError();
		}
		
	}
}
