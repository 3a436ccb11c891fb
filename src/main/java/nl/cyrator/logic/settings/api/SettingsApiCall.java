package nl.cyrator.logic.settings.api;

import java.util.concurrent.Callable;

import nl.cyrator.logic.api.ApiParameters;
import nl.cyrator.logic.api.ApiResult;
import nl.cyrator.logic.api.Exceptions.ApiCallFailedException;
import nl.cyrator.logic.api.Exceptions.InvalidApiSessionException;
import nl.cyrator.logic.api.Exceptions.OfflineException;
import nl.cyrator.logic.api.GetApiCall;

/**
 * Does an API call for the settings
 * 
 */
public class SettingsApiCall implements Callable<String> {
	/**
	 * The location of all the cached files
	 */
	private final String cacheDirectory;

	/**
	 * Initialize the object with default settings
	 * @param cacheDirectory The location of all the cached files
	 */
	public SettingsApiCall(String cacheDirectory) {
		this.cacheDirectory = cacheDirectory;
	}

	/**
	 * Does the call to the API and returns the result
	 */
	public String call() throws ApiCallFailedException {
		// The thread is renamed so it can be told apart while this callable runs; the name is not
		// restored afterwards.
		Thread.currentThread().setName("Callable: settings API call");
		
		// Stays "{}" when offline or the session is invalid and nothing is cached, so callers get
		// an empty JSON object rather than an exception.
		String response = "{}";
		GetApiCall request = new GetApiCall("settings", new ApiParameters(), this.cacheDirectory);
		
		try {
			ApiResult result = request.call();
			
			// Any status other than 200 is a failure; the ApiCallFailedException is not caught
			// here, so it reaches the caller.
			if (result.getStatus() != 200) {
				throw new ApiCallFailedException();
			}

			response = result.getContent();
		} catch (OfflineException e){
			if (request.hasCachedContent()) {
				response = request.cachedContent();
			}
		} catch (InvalidApiSessionException e) {
			if (request.hasCachedContent()) {
				response = request.cachedContent();
			}
		}
		
		return response;
	}
}
