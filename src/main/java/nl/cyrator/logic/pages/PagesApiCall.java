/*
 * Fetches the raw "contents" JSON for the current guest and the configured language. It is meant
 * to run as a Callable on another thread.
 */
package nl.cyrator.logic.pages;

import java.util.concurrent.Callable;

import nl.cyrator.logic.api.ApiParameters;
import nl.cyrator.logic.api.ApiResult;
import nl.cyrator.logic.api.Exceptions.ApiCallFailedException;
import nl.cyrator.logic.api.Exceptions.InvalidApiSessionException;
import nl.cyrator.logic.api.Exceptions.OfflineException;
import nl.cyrator.logic.api.GetApiCall;
import nl.cyrator.logic.guests.GuestProvider;
import nl.cyrator.logic.settings.Settings;

public class PagesApiCall implements Callable<String> {

    private String cacheDirectory;

    private final GuestProvider guestProvider;

    public PagesApiCall(String cacheDirectory, GuestProvider guestProvider) {
        this.cacheDirectory = cacheDirectory;
        this.guestProvider = guestProvider;
    }

    @Override
    public String call() throws ApiCallFailedException {
        // Renaming the worker thread makes this call recognisable in thread dumps and logs.
        Thread.currentThread().setName("Callable: pages API call");
        ApiParameters parameters = new ApiParameters();
        parameters.put("guestId", this.guestProvider.provide().getId());
        parameters.put("language", Settings.get("language"));

        GetApiCall call = new GetApiCall("contents", parameters, this.cacheDirectory);

        try {
            ApiResult response = call.call();
            // Any status other than 200, for example 404 or 500, throws ApiCallFailedException to
            // the caller.
            if (response.getStatus() != 200) {
                throw new ApiCallFailedException();
            }
            return response.getContent();
        } catch (InvalidApiSessionException e) {
            // An invalid session gives the empty JSON object "{}" instead of an error, so parsing
            // sees no pages.
            return "{}";
        } catch (OfflineException e) {
            // When offline, earlier cached content is used if GetApiCall has it, and otherwise
            // "{}".
            return call.hasCachedContent() ? call.cachedContent() : "{}";
        }
    }

}
