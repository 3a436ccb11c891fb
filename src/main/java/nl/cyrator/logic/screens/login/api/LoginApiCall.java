/*
 * Runs one login request against the API on its own thread and reports the outcome through a
 * LoginApiCallback. Each constructor fixes one login mode: email and code, an anonymous guest id,
 * or an existing session token. run() builds a POST for that mode, with the language setting in a
 * parameter set separate from the body. A 200 response, or cached content when offline, goes to
 * proceedLogin, which builds and saves a Guest and then reports success. A 401 is reported as a
 * lockout and every other outcome as an error; start it with start() so the request runs off the
 * caller's thread.
 */
package nl.cyrator.logic.screens.login.api;

import nl.cyrator.logic.InvitadoApplication;
import nl.cyrator.logic.api.ApiParameters;
import nl.cyrator.logic.api.ApiResult;
import nl.cyrator.logic.api.Exceptions.ApiCallFailedException;
import nl.cyrator.logic.api.Exceptions.InvalidApiSessionException;
import nl.cyrator.logic.api.Exceptions.OfflineException;
import nl.cyrator.logic.api.PostApiCall;
import nl.cyrator.logic.guests.Guest;
import nl.cyrator.logic.guests.GuestFactory;
import nl.cyrator.logic.guests.GuestProvider;
import nl.cyrator.logic.settings.Settings;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginApiCall extends Thread {

    private final GuestProvider guestProvider;
    private final GuestFactory guestFactory;
    /**
     * Each constructor sets one group of code/email, anonymousGuestId or sessionToken and leaves
     * the others null; run() checks sessionToken first, then anonymousGuestId, and otherwise uses
     * email and code.
     */
    private final String code;
    private final String email;
    private final LoginApiCallback callback;
    private final String anonymousGuestId;
    private final String sessionToken;
    private final String cacheDirectory;

    public LoginApiCall(GuestProvider guestProvider, GuestFactory guestFactory, String code, String email, LoginApiCallback callback, String cacheDirectory) {
        this.guestProvider = guestProvider;
        this.guestFactory = guestFactory;
        this.code = code;
        this.email = email;
        this.callback = callback;
        this.cacheDirectory = cacheDirectory;

        this.anonymousGuestId = null;
        this.sessionToken = null;
    }

    /**
     * Differs from the session-token constructor only in whether the String comes before or after
     * GuestFactory, so argument order decides which mode is built.
     */
    public LoginApiCall(GuestProvider guestProvider, String anonymousGuestId, GuestFactory guestFactory, LoginApiCallback callback, String cacheDirectory) {
        this.guestProvider = guestProvider;
        this.anonymousGuestId = anonymousGuestId;
        this.guestFactory = guestFactory;
        this.callback = callback;
        this.sessionToken = null;
        this.cacheDirectory = cacheDirectory;

        this.code = null;
        this.email = null;
    }

    public LoginApiCall(GuestProvider guestProvider, GuestFactory guestFactory, String sessionToken, LoginApiCallback callback, String cacheDirectory) {
        this.guestProvider = guestProvider;
        this.guestFactory = guestFactory;
        this.sessionToken = sessionToken;
        this.callback = callback;
        this.cacheDirectory = cacheDirectory;

        this.anonymousGuestId = null;
        this.code = null;
        this.email = null;
    }

    public void run() {
        // Clears the app session token before the request, so any outcome other than success
        // leaves it empty; only proceedLogin sets a new one.
        InvitadoApplication.getInstance().setSessionToken("");

        ApiParameters language = new ApiParameters();
        ApiParameters body = new ApiParameters();

        PostApiCall call;

        if (sessionToken != null) {
            body.put("sessionToken", sessionToken);
            language.put("language", Settings.get("language"));
            call = new PostApiCall("sessionToken/loginsV2", language, body, cacheDirectory);
        } else if (anonymousGuestId != null) {
            body.put("anonymousGuestId", anonymousGuestId);
            language.put("language", Settings.get("language"));
            call = new PostApiCall("login", language, body, cacheDirectory);
        } else {
            body.put("email", email);
            body.put("password", code);
            language.put("language", Settings.get("language"));
            call = new PostApiCall("login", language, body, cacheDirectory);
        }

        try {
            ApiResult result = call.call();

            if (result.getStatus() == 200) {
                proceedLogin(result.getContent());
            } else if (result.getStatus() == 401) {
                callback.lockedOut();
            } else {
                callback.onError();
            }
        } catch (ApiCallFailedException e) {
            e.printStackTrace();
            callback.onError();
        } catch (InvalidApiSessionException e) {
            callback.onError();
        } catch (OfflineException e) {
            if (call.hasCachedContent()) {
                proceedLogin(call.cachedContent());
            } else {
                callback.onError();
            }
        }
    }

    /**
     * Parses the JSON and builds and saves a Guest before any callback fires. If apiSessionToken
     * is present, it becomes the app session token and is passed to onSuccess; otherwise onSuccess
     * receives null. A JSONException reports onError, and if it is thrown during parsing or Guest
     * creation, nothing is saved.
     */
    private void proceedLogin(String content) {
        try {
            JSONObject object = new JSONObject(content);

            Guest guest = guestFactory.create(object);
            guestProvider.save(guest);

            if (object.has("apiSessionToken")) {
                InvitadoApplication.getInstance().setSessionToken(object.getString("apiSessionToken"));
                callback.onSuccess(object.getString("apiSessionToken"));
            } else {
                callback.onSuccess(null);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            callback.onError();
        }
    }
}
