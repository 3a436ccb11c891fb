/*
 * Holds the application's configuration as one static map of string keys to string values. The
 * first call to getInstance or get fills the map with built-in defaults. Some defaults are built
 * by joining or copying other defaults. prefetch then asks a SettingsApiCall on the shared
 * executor for a JSON object and copies in the values it has for keys that already exist.
 * registerCacheConfiguration has to run before prefetch, because prefetch reads the cache
 * directory from that configuration.
 */
package nl.cyrator.logic.settings;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import nl.cyrator.logic.InvitadoApplication;
import nl.cyrator.logic.cache.CacheConfiguration;
import nl.cyrator.logic.prefetcher.prefetchable.Prefetchable;
import nl.cyrator.logic.prefetcher.prefetchable.PrefetchableCallback;
import nl.cyrator.logic.settings.api.SettingsApiCall;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Only one Settings object exists, and it is only needed because of the Prefetchable interface.
 * All the data is static, so get works without holding an instance.
 */
public class Settings implements Prefetchable {

    private static Settings instance = null;
    /**
     * The map is static and does not belong to the instance. Nulling the instance in reset leaves
     * the map as it is, so fetched values stay in it until getInstance runs again.
     */
    private static Map<String, String> settings = new HashMap<>();
    private static CacheConfiguration cacheConfiguration = null;

    public static Settings getInstance() {
        // The null check makes the defaults load only once per instance. After reset, the next
        // call writes all defaults again and replaces any values taken from the server.
        if (Settings.instance == null) {
            Settings.instance = new Settings();

            // Set settings defaults
            settings.put("primary-color", "#FF051837");
            settings.put("background-color", "#FFF3F3F3");
            settings.put("font-color", "#FF333333");
            settings.put("info-font-color-html", "#333333");
            settings.put("info-font-backgroundcolor-html", "#dadada");
            settings.put("error-color", "#FF6E6E6E");

            settings.put("app_name", "Conference Day");

            // The system property root_url replaces the default root only if it was set before the
            // first getInstance call. Every key built from root_url below uses whichever value
            // won.
            settings.put("root_url", System.getProperty("root_url", "https://app.eventhost.example/api/"));
            settings.put("apns_url", "https://app.eventhost.example/apns/apns.php");
            settings.put("eventId", "1007");
            settings.put("version", "1");
            settings.put("language", "NL");

            // Keys built from other keys are joined once, right here. For eventId 1007 and version
            // 1, base_url becomes root_url followed by "events/1007/versions/1/". If prefetch
            // later changes eventId or version, base_url does not follow unless the server also
            // sends base_url.
            settings.put("base_url", settings.get("root_url") + "events/" + settings.get("eventId") + "/versions/" + settings.get("version") + "/");

            settings.put("referer", "REFERER_SECRET_PLACEHOLDER");
            settings.put("person-unknown-image", settings.get("root_url") + "images/base/person-unknown.png");
            settings.put("lazyload-placeholder", settings.get("root_url") + "images/base/person-unknown.png");
            settings.put("no_code_url", settings.get("base_url") + "no_code");

            settings.put("login_screen_image", "securitybootcamp");
            settings.put("login_screen_image_width", "600");
            settings.put("login_screen_image_height", "101");
            settings.put("show_login_button_bar", "false");
            settings.put("show_nocode_button", "true");

            settings.put("login_screen_statusbar_color", "default");
            settings.put("loading_screen_statusbar_color", "default");
            settings.put("main_screen_statusbar_color", "Light");

            settings.put("app_icon_image", "app_icon");
            settings.put("close_icon_image", "close_icon");

            // These keys hold copies of the values stored now, not links to them. If the server
            // sends a new primary-color, info_screen_topbar_color keeps the default unless the
            // server sends it too.
            settings.put("info_screen_topbar_color", settings.get("primary-color"));
            settings.put("info_screen_topbar_text_color", "#FFFFFFFF");
            settings.put("info_screen_background_color", settings.get("background-color"));

            settings.put("font", "Tahoma");

            settings.put("info_screen_topbar_text_font", "Roboto-Bold,Roboto-Bold.ttf");

            settings.put("enableAnonymous", "false");
            settings.put("anonymousGuestId", "1");

            settings.put("info_screen_statusbar_color", "Light");

            // These keys copy the HTML info colours and the font under their own names. A server
            // value for the source keys does not reach them.
            settings.put("XXX_INFO_BACKGROUNDCOLOR_XXX", settings.get("info-font-backgroundcolor-html"));
            settings.put("XXX_INFO_COLOR_XXX", settings.get("info-font-color-html"));
            settings.put("XXX_FONT_XXX", settings.get("font"));

            settings.put("login_background_color", "#FFEEEEEE");
            settings.put("login_invitation_code_unknown_color", settings.get("error-color"));
            settings.put("login_invitation_code_unknown_background_color", settings.get("font-color"));
            settings.put("login_loading_color", "#FF051837");
            settings.put("login_invitation_code_color", "#FF051837");
            settings.put("login_invitation_code_input_color", "#FF051837");
            settings.put("login_invitation_code_input_border_color", "#00FFFFFF");
            settings.put("login_invitation_code_input_background_color", "#00FFFFFF");
            settings.put("login_button_color", "#FFB68D34");
            settings.put("login_button_background_color", "#FF051837");
            settings.put("anonymouslogin_color", "#FF004A64");
            settings.put("anonymouslogin_backgroundcolor", "#00000000");
            settings.put("login_no_code_color", "#FF6E6E6E");
            settings.put("login_no_code_background_color", "#00FFFFFF");
            settings.put("login_about_color", "#FF6E6E6E");
            settings.put("login_disclaimer_color", "#FF6E6E6E");
            settings.put("login_privacy_color", "#FF6E6E6E");
            settings.put("login_buttonbar_background_color", "#FFFFFFFF");
            settings.put("login_offline_label_font", "Roboto-Regular,Roboto-Regular.ttf");
            settings.put("login_unknowncode_font", "Roboto-Regular,Roboto-Regular.ttf");
            settings.put("login_invitationcode_font", "Roboto-Bold,Roboto-Bold.ttf");
            settings.put("login_invitationcodeinput_font", "Roboto-Regular,Roboto-Regular.ttf");
            settings.put("login_loginbutton_font", "Roboto-Bold,Roboto-Bold.ttf");
            settings.put("anonymouslogin_font", "Roboto-Bold,Roboto-Bold.ttf");
            settings.put("login_nocode_font", "Roboto-Regular,Roboto-Regular.ttf");
            settings.put("login_buttonbar_font", "Roboto-Regular,Roboto-Regular.ttf");

            // Every value is kept as a string, including numbers and booleans like these. Callers
            // have to parse them themselves.
            settings.put("loading_screen_delay", "0");
            settings.put("loading_screen_image", "login_screen_image");
            settings.put("loading_screen_image_width", "600");
            settings.put("loading_screen_image_height", "180");
            settings.put("loading_screen_spinner_color", "#FF051837");
            settings.put("loading_screen_loading_text_color", "#FF051837");
            settings.put("loading_screen_powered-by_color", "#FFFFFFFF");
            settings.put("invitado_logo", "login_screen_image");
            settings.put("invitado_logo_width", "600");
            settings.put("invitado_logo_height", "180");
            settings.put("loading_screen_show_invitado", "true");
            settings.put("loading_screen_loading_background_color", "#FFDB002F");

            settings.put("name_property", "volledigenaam");
            settings.put("company_property", "bedrijfsnaam");

            settings.put("profile_profile_error_dialog_background_color", settings.get("error-color"));
            settings.put("profile_profile_error_dialog_font_color", settings.get("font-color"));

            settings.put("analytics_tracker_id", "ANALYTICS_TRACKER_ID_PLACEHOLDER");

            settings.put("profile_show_more_button", "true");
            settings.put("profile_show_more_button_url", "https://registration.conference.example/applogin");

            settings.put("menuUpdateDelay", "900000");

            settings.put("android_assets-fonts_dir", "fonts");

            settings.put("testflight-email", "");
            settings.put("testflight-code", "");
            settings.put("testflight-email", "");
            settings.put("testflight-code", "");

            settings.put("timeformat", "HH:mm");
            settings.put("datetimeformat", "dd-MM-yyyy HH:mm");
            settings.put("timezone", "Europe/Amsterdam");
            settings.put("ap_pm_lowercase", "true");

            settings.put("BeaconCollector.sendTime", "3600000");
            settings.put("BeaconSender.retryTime", "3600000");
            settings.put("BeaconSender.maxRetries", "2");

            settings.put("localnotificationUpdateDelay", "900000");

            settings.put("gcm_sender_id", "GCM_SENDER_ID_PLACEHOLDER");

        }

        return Settings.instance;
    }

    /**
     * Returns null for any key with no default, because prefetch never adds new keys.
     */
    public static String get(String key) {
        // Calling getInstance here fills the defaults, so get works even when nothing else has
        // touched Settings yet.
        getInstance(); // Populate with defaults
        return settings.get(key);
    }

    /**
     * prefetch needs this configuration. If it is still null there, reading directory() throws a
     * NullPointerException before any request is sent.
     */
    public static void registerCacheConfiguration(CacheConfiguration cacheConfiguration) {
        Settings.cacheConfiguration = cacheConfiguration;
    }

    @Override
    public void reset() {
        Settings.instance = null;
    }

    @Override
    public void prefetch(PrefetchableCallback callback) {
        // The API call runs on the shared executor, but this method waits on the Future, so
        // prefetch does not return until the response or a failure arrives. The result is cast to
        // String, so the call has to produce the JSON text.
        Future selectUserId = InvitadoApplication.executors.submit(new SettingsApiCall(Settings.cacheConfiguration.directory()));

        try {
            String jsonString = (String) selectUserId.get();

            final JSONObject json = new JSONObject(jsonString);

            // Only overwrite keys that already have a default
            for (String key : Settings.settings.keySet()) {
                // Calling put on a key that is already there does not change the map's structure.
                // That is why writing values while looping over keySet does not throw
                // ConcurrentModificationException.
                if (json.has(key)) {
                    // If a JSONException is thrown partway through this loop, the keys already
                    // copied keep their server values and the rest keep their defaults.
                    Settings.settings.put(key, json.getString(key));
                }
            }

        } catch (JSONException e) {
            // Bad JSON, an interrupted wait or a failed call are only printed. The map keeps
            // whatever it held before, which may be just the defaults.
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } finally {
            // Because finish is in finally, the callback runs on success, on the caught failures,
            // and also when an uncaught runtime exception passes through. The prefetch caller is
            // therefore never left waiting.
            callback.finish();
        }
    }
}
