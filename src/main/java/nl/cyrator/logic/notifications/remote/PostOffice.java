/*
 * Registers a device for push notifications by sending a GET request whose query string carries
 * the device details supplied by a PushMessageClient. The constructor keeps the client and at once
 * passes this instance to the client's registerInBackground. registerDevice reads every value from
 * the client at the moment it runs, so the request carries whatever the client holds then. The
 * endpoint comes from the "apns_url" setting, read once when the instance is created.
 */
package nl.cyrator.logic.notifications.remote;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;

import nl.cyrator.logic.api.ApiParameters;
import nl.cyrator.logic.settings.Settings;

public class PostOffice {

    /**
     * The URL of the device registration endpoint
     */
    private String url = Settings.get("apns_url");

    /**
     * Holds the query parameters of the registration request
     */
    private ApiParameters getParams = new ApiParameters();

    /**
     * The push notification client providing the device details
     */
    private PushMessageClient client;

    /**
     * Constructor of the class
     *
     * @param client PushMessageClient reference of the push notification client
     */
    public PostOffice(PushMessageClient client) {
        // Field initializers have already run here, so url and getParams are set before the client
        // receives this instance.
        this.client = client;
        this.client.registerInBackground(this);
    }

    public void registerDevice() {

        // Fifteen parameters are sent: "task" is fixed to "register" and the other fourteen come
        // from the client's getters. They go into the getParams field, so a second call puts the
        // same keys into the same object.
        getParams.put("task", "register");
        getParams.put("os", client.getOS());
        getParams.put("appname", client.getAppName());
        getParams.put("appversion", client.getAppVersion());
        getParams.put("deviceuid", client.getDeviceUID());
        getParams.put("devicetoken", client.getDeviceToken());
        getParams.put("firebasetoken", client.getFirebaseToken());
        getParams.put("devicemodel", client.getDeviceModel());
        getParams.put("devicename", client.getDeviceName());
        getParams.put("deviceversion", client.getDeviceVersion());
        getParams.put("pushbadge", client.getPushBadge());
        getParams.put("pushalert", client.getPushAlert());
        getParams.put("pushsound", client.getPushSound());
        getParams.put("guestId", client.getGuestId());
        getParams.put("environment", client.getEnvironment());
        try {

            // The query string is simply appended after "?" to the configured URL, so the setting
            // must not already contain a query part.
            HttpURLConnection urlConnection = (HttpURLConnection) (new URL(this.url + "?" + getParams.toQuery())).openConnection();

            // Set timeouts in milliseconds
            urlConnection.setConnectTimeout(15000);
            // Both the connect and read timeouts are 15000 ms, or 15 seconds each.
            urlConnection.setReadTimeout(15000);
            urlConnection.setDoInput(true);
            urlConnection.setDoOutput(false);
            urlConnection.setUseCaches(false);
            urlConnection.setRequestMethod("GET");
            urlConnection.setRequestProperty("charset", "utf-8");

            urlConnection.connect();
            // Asking for the response code makes HttpURLConnection send the request and read the
            // status line. The code itself is discarded, so a failing status goes unnoticed.
            urlConnection.getResponseCode();
            urlConnection.disconnect();

        } catch (MalformedURLException e) {
            // Failures are only printed, never rethrown, so callers cannot tell whether
            // registration succeeded.
            e.printStackTrace();
        } catch (ProtocolException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

}
