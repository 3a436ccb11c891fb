/*
 * Supplies the device and app details that PostOffice sends as query parameters, and gets the
 * PostOffice through registerInBackground. Every getter returns a String.
 */
package nl.cyrator.logic.notifications.remote;

public interface PushMessageClient {

    public void registerInBackground(final PostOffice postOffice);

    public String getDeviceToken();

    public String getDeviceUID();

    public String getOS();

    public String getAppName();

    public String getAppVersion();

    public String getDeviceModel();

    public String getDeviceName();

    public String getDeviceVersion();

    public String getPushBadge();

    public String getPushAlert();

    public String getPushSound();

    public String getGuestId();

    public String getFirebaseToken();

    public String getEnvironment();
}
