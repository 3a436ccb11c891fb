/*
 * Builds a ReferencedBlock from JSON, taking the reference and the expected type from the required
 * options object.
 */
package nl.cyrator.logic.pages.blocks.referenced;

import nl.cyrator.logic.Hash;
import nl.cyrator.logic.pages.blocks.BlockFactory;

import org.json.JSONException;
import org.json.JSONObject;

public class ReferencedBlockFactory implements BlockFactory {

	public ReferencedBlockFactory() {
	}

	public ReferencedBlock create(JSONObject json) throws JSONException {
		// The MD5 of the whole JSON text is the fallback alias, so identical JSON yields the same
		// alias.
		String id = Hash.md5(json.toString());
		String alias = json.has("alias") ? json.getString("alias") : id;
		JSONObject options = json.getJSONObject("options");
		return new ReferencedBlock(alias, new ReferencedData(options
				.getString("reference"), options.getString("expectedType")));
	}

}
