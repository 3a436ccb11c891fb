/*
 * Fetches the "preloadimages" response and returns its raw JSON text. Status 511 raises
 * InvalidApiSessionException, and any other non-200 status raises ApiCallFailedException. When
 * offline it returns "{}", which parses to an object without "images". It renames whichever thread
 * runs it, so with an executor the pooled worker keeps that name afterwards.
 */
package nl.cyrator.logic.images;

import java.util.concurrent.Callable;

import nl.cyrator.logic.api.ApiParameters;
import nl.cyrator.logic.api.ApiResult;
import nl.cyrator.logic.api.Exceptions.ApiCallFailedException;
import nl.cyrator.logic.api.Exceptions.InvalidApiSessionException;
import nl.cyrator.logic.api.Exceptions.OfflineException;
import nl.cyrator.logic.api.GetApiCall;

public class ImageApiCall implements Callable<String> {
    @Override
    public String call() throws ApiCallFailedException, InvalidApiSessionException {
        String json = "{}";
        try {
            Thread.currentThread().setName("Callable: image API call");
            ApiParameters getParams = new ApiParameters();
            GetApiCall call = new GetApiCall("preloadimages", getParams);
    		ApiResult result = call.call();
            if (result.getStatus() != 200) {
                if (result.getStatus() == 511) {
                	throw new InvalidApiSessionException();
                }
                throw new ApiCallFailedException();
            }
            json = result.getContent();
        } catch (OfflineException e) {}
        return json;
    }
}
