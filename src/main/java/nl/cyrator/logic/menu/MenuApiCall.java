/*
 * Fetches the menu as a string through a GET call to the "menu" endpoint, with the current guest's
 * id and the language setting as parameters. The constructor builds the wrapped GetApiCall once,
 * so guest and language are fixed when the object is created. call maps status 200 to the response
 * content, 511 to InvalidApiSessionException and any other status to ApiCallFailedException. The
 * two cache methods hand straight through to the wrapped call.
 */
package nl.cyrator.logic.menu;

import nl.cyrator.logic.api.ApiCall;
import nl.cyrator.logic.api.ApiParameters;
import nl.cyrator.logic.api.ApiResult;
import nl.cyrator.logic.api.Exceptions.ApiCallFailedException;
import nl.cyrator.logic.api.Exceptions.InvalidApiSessionException;
import nl.cyrator.logic.api.Exceptions.OfflineException;
import nl.cyrator.logic.api.GetApiCall;
import nl.cyrator.logic.api.caching.Cacheable;
import nl.cyrator.logic.guests.GuestProvider;
import nl.cyrator.logic.settings.Settings;

public class MenuApiCall implements ApiCall<String>, Cacheable<String> {
	private GetApiCall apiCall;
    private final String cacheDirectory;

	public MenuApiCall(String cacheDirectory, GuestProvider guestProvider) {
        this.cacheDirectory = cacheDirectory;
		ApiParameters parameters = new ApiParameters();
		parameters.put("guestId", guestProvider.provide().getId());
		parameters.put("language", Settings.get("language"));
		this.apiCall = new GetApiCall("menu", parameters, this.cacheDirectory);
	}

	@Override
	public String call() throws ApiCallFailedException, OfflineException, InvalidApiSessionException {
		// Renames the executing thread so this call can be told apart in thread listings.
		Thread.currentThread().setName("Callable: menu API call");
		ApiResult result = this.apiCall.call();

		if (result.getStatus() == 200) {
			return result.getContent();
		} else if (result.getStatus() == 511) {
            throw new InvalidApiSessionException();
        } else {
			throw new ApiCallFailedException();
		}
	}

	@Override
	public String cachedContent() {
		return this.apiCall.cachedContent();
	}
	
	@Override
	public boolean hasCachedContent() {
		return this.apiCall.hasCachedContent();
	}
}
