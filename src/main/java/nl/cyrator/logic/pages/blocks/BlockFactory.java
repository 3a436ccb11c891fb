/*
 * Builds one content block from its JSON description.
 */
package nl.cyrator.logic.pages.blocks;

import org.json.JSONException;
import org.json.JSONObject;

public interface BlockFactory {

    ContentBlock create(JSONObject blockData) throws JSONException;

}
