/*
 * Sends a logout POST request on its own thread with the session token as a parameter, reads the
 * response status without using it, and ignores failed calls, invalid sessions and offline errors.
 */
package nl.cyrator.logic.screens.main.api;

import nl.cyrator.logic.api.ApiParameters;
import nl.cyrator.logic.api.Exceptions.ApiCallFailedException;
import nl.cyrator.logic.api.Exceptions.InvalidApiSessionException;
import nl.cyrator.logic.api.Exceptions.OfflineException;
import nl.cyrator.logic.api.PostApiCall;

/**
 * Class used for calling the logout-api.
 */
public class LogoutApiCall extends Thread{

    private final String sessionToken;

    public LogoutApiCall(String sessionToken) {
        this.sessionToken = sessionToken;
    }

    @Override
    public void run() {
        ApiParameters parameters = new ApiParameters();
        parameters.put("sessionToken", sessionToken);
        // The token is passed as the second parameter set; the first set stays empty.
        final PostApiCall call = new PostApiCall("logout", new ApiParameters(), parameters);
        try {
            call.call().getStatus();
        } catch (ApiCallFailedException | InvalidApiSessionException | OfflineException ex) {
            //Doe niets
        }
    }
}
