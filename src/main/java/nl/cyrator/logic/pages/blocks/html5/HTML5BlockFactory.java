/*
 * Parses an HTML5 block's JSON options into HTML5Data and pairs it with the shared dependencies in
 * an HTML5Block. Inline content is optional. The optional URL has its placeholders filled from the
 * current guest, session, device and settings. The custom class defaults to an empty string.
 * Session headers are added only when a session token is set.
 */
package nl.cyrator.logic.pages.blocks.html5;

import java.util.HashMap;
import java.util.Map;

import nl.cyrator.logic.InvitadoApplication;
import nl.cyrator.logic.pages.blocks.BlockFactory;
import nl.cyrator.logic.settings.Settings;

import org.json.JSONException;
import org.json.JSONObject;

public class HTML5BlockFactory implements BlockFactory {

    private final HTML5Dependencies deps;

    public HTML5BlockFactory(final HTML5Dependencies deps) {
        this.deps = deps;
    }

    @Override
    public HTML5Block create(final JSONObject json) throws JSONException {
        // getJSONObject throws JSONException when options is absent, so every block JSON needs it.
        JSONObject options = json.getJSONObject("options");

        String html5Content = options.has("content") ? options.getString("content") : null;

        String url = null;
        if (options.has("url")) {
        	url = options.getString("url");
        	// Placeholders are plain text substitutions. One absent from the URL leaves it
        	// unchanged.
        	url = url.replace("{guestId}", this.deps.guestProvider.provide().getId());
        	url	= url.replace("{sessionToken}", InvitadoApplication.getInstance().getSessionToken());
        	url = url.replace("{deviceUUID}", InvitadoApplication.getDeviceName());
        	url	= url.replace("{root_url}", Settings.get("root_url"));
        	url	= url.replace("{base_url}", Settings.get("base_url"));
        	url = url.replace("{event_url}", Settings.get("root_url") + "events/" + Settings.get("eventId") + "/");

			// A relative URL gets the base URL prepended
        	if (!url.startsWith("http"))
				url = Settings.get("base_url") + url;
        }

        String customClass = options.has("customClass") ? options.getString("customClass") : "";

        Map<String, String> headers = new HashMap<>();
        // When the session token is empty, the map stays empty and the URL is loaded without these
        // headers.
        if (!"".equals(InvitadoApplication.getInstance().getSessionToken())) {
			headers.put("X-API-SESSION-TOKEN", InvitadoApplication.getInstance().getSessionToken());
			headers.put("X-DEVICEUUID", InvitadoApplication.getDeviceName());
			headers.put("X-API-APP-VERSION", Settings.get("version"));
		}

        return new HTML5Block(this.deps, new HTML5Data(html5Content, url, headers, customClass));
    }


}
