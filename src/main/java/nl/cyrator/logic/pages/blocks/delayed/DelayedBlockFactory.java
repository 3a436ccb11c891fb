/*
 * Builds a DelayedBlock from the JSON "options". expectedType and url are required, and getString
 * throws JSONException when either is absent. The parameters start empty, and DelayedData fills in
 * guestId and language later.
 */
package nl.cyrator.logic.pages.blocks.delayed;

import nl.cyrator.logic.api.ApiParameters;
import nl.cyrator.logic.pages.blocks.BlockFactory;

import org.json.JSONException;
import org.json.JSONObject;

public class DelayedBlockFactory implements BlockFactory {
	private final DelayedDependencies deps;

	public DelayedBlockFactory(DelayedDependencies deps) {
		this.deps = deps;
	}
	
	@Override
	public DelayedBlock create(JSONObject data) throws JSONException {
		JSONObject options = data.getJSONObject("options");
		return new DelayedBlock(deps, new DelayedData(deps.guestProvider, 
				options.getString("expectedType"), options.getString("url"), new ApiParameters()));
	}

}
