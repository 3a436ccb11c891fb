package nl.cyrator.logic.theming;

import java.util.concurrent.Callable;

import nl.cyrator.logic.api.ApiParameters;
import nl.cyrator.logic.api.ApiResult;
import nl.cyrator.logic.api.Exceptions.ApiCallFailedException;
import nl.cyrator.logic.api.Exceptions.InvalidApiSessionException;
import nl.cyrator.logic.api.Exceptions.OfflineException;
import nl.cyrator.logic.api.GetApiCall;

/**
 * Does an API call for theming
 * 
 */
public class ThemingApiCall implements Callable<String> {
	/**
	 * The location of all the cached files
	 */
	private final String cacheDirectory;

	/**
	 * Initialize the object with default settings
	 * @param cacheDirectory The location of all the cached files
	 */
	public ThemingApiCall(String cacheDirectory) {
		this.cacheDirectory = cacheDirectory;
	}

	/**
	 * Does the call to the API and returns the result
	 */
	public String call() throws ApiCallFailedException {
		Thread.currentThread().setName("Callable: theming API call");
		
		// Unlike the language and settings calls, there is no "{}" fallback: theming content is
		// required.
		GetApiCall request = new GetApiCall("theming", new ApiParameters(), this.cacheDirectory);
		String response;
		
		try {
			ApiResult result = request.call();
			
			// Any status other than 200 is a failure and is not caught here.
			if (result.getStatus() != 200) {
				throw new ApiCallFailedException();
			}
	
			response = result.getContent();
		} catch (OfflineException e){
            // Offline with nothing cached is turned into a failure instead of an empty result.
            if (!request.hasCachedContent()) {
                throw new ApiCallFailedException();
            }
            response = request.cachedContent();
		} catch (InvalidApiSessionException e) {
            // An invalid session with nothing cached is also a failure; otherwise the cached
            // theming is used.
            if (!request.hasCachedContent()) {
                throw new ApiCallFailedException();
            }
            response = request.cachedContent();
		}
		
		return response;
	}
}
