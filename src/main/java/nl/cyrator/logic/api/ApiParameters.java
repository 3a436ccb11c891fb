package nl.cyrator.logic.api;

import java.util.HashMap;
import java.util.Map;
import java.util.SortedSet;
import java.util.TreeSet;

import nl.cyrator.logic.Util;
import nl.cyrator.logic.images.Image;
import nl.cyrator.logic.settings.Settings;

import org.json.JSONObject;

/**
 * Object which contains specific POST and GET parameters for a given request to
 * the API.
 */
public class ApiParameters {
    private Map<String, Object> params;
    private Map<String, Image> images;

    public ApiParameters() {
        this.params = new HashMap<String, Object>();
        this.images = new HashMap<String, Image>();
    }

    public void put(String key, Object val) {
        this.params.put(key, val);
    }

    public void put(String key, Image img) {
        this.images.put(key, img);
    }

    public boolean has(String key) {
        return this.params.containsKey(key);
    }

    public String toQuery() {
        // An empty set gives "" without adding "language", which also keeps the final substring
        // from running on an empty string.
        if (this.params.size() == 0) {
            return "";
        }

        // Side effect: the first toQuery() on a non-empty set adds "language" from Settings, so
        // later calls and getParams() include it too.
        if (!this.params.containsKey("language")) {
            this.params.put("language", Settings.get("language"));
        }

        // Keys are sorted so the same parameters always yield the same query, which the hash and
        // the cache file names depend on.
        SortedSet<String> keys = new TreeSet<String>(this.params.keySet());
        String query = "";
        for (String key : keys) {
            Object obj = this.params.get(key);
            // A null value is sent as an empty value, e.g. "name=".
            if (obj == null) {
                obj = "";
            }
            // For JSONObjects, only use URL encoding at the JSON level, and
            // not at every string value.
            if (obj instanceof JSONObject) {
                query += key + "=" + obj.toString() + "&";
            } else {
                query += key + "=" + Util.encodeURI(obj.toString()) + "&";
            }
        }
        // Get rid of the last ampersand and return...
        return query.substring(0, query.length() - 1);
    }

    public Map<String, Image> getImages() {
        return this.images;
    }

    public Map<String, Object> getParams() {
        return this.params;
    }

    public boolean isEmpty() {
        return this.params.isEmpty();
    }
}
