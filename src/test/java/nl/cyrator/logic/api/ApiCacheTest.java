/*
 * Runs a settings call online and then offline, first against the same cache folder and then
 * against a new, empty one. Offline calls must return the stored answer or, with no stored answer,
 * an empty JSON object.
 */
package nl.cyrator.logic.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.json.JSONObject;
import org.junit.Test;

import nl.cyrator.logic.InvitadoApplication;
import nl.cyrator.logic.settings.api.SettingsApiCall;
import nl.cyrator.ui.AppTest;

/**
 * An API answer is kept in the cache folder and stands in for the server when the app is offline.
 */
public class ApiCacheTest extends AppTest {

    @Test
    public void offlineTheLastAnswerIsReadBackFromTheCacheAndNothingWithoutOne() throws Exception {
        File cache = new File(context().getCacheDir(), "api");
        cache.mkdirs();
        String online = new SettingsApiCall(cache.getPath()).call();
        assertEquals("NL", new JSONObject(online).getString("language"));

        // From here the app counts as offline, so the next answer must come from the cache folder.
        InvitadoApplication.getInstance().getInternetMonitor().setStatus(false);
        assertEquals(online, new SettingsApiCall(cache.getPath()).call());

        File empty = new File(context().getCacheDir(), "empty");
        // mkdirs returns true only when it creates the folder, so this folder holds no earlier
        // answer.
        assertTrue(empty.mkdirs());
        assertEquals("{}", new SettingsApiCall(empty.getPath()).call());
    }
}
