/*
 * Builds a ButtonBarBlock from JSON. The nested options.blocks array goes through
 * BlockCollection.fromJSON with the shared BlockFactoryFactory, so children are parsed at the same
 * time as the bar.
 */
package nl.cyrator.logic.pages.blocks.buttonBar;

import nl.cyrator.logic.pages.blocks.BlockCollection;
import nl.cyrator.logic.pages.blocks.BlockFactory;

import org.json.JSONException;
import org.json.JSONObject;

public class ButtonBarBlockFactory implements BlockFactory {
	private final ButtonBarDependencies deps;

	public ButtonBarBlockFactory(ButtonBarDependencies deps) {
		this.deps = deps;
	}
	
	@Override
	public ButtonBarBlock create(JSONObject json) throws JSONException {
		JSONObject options = json.getJSONObject("options");	
		// customClass is optional and defaults to an empty string. A missing blocks array makes
		// getJSONArray throw JSONException.
		String customClass = options.has("customClass") ? options.getString("customClass"): "";
		return new ButtonBarBlock(deps, new ButtonBarData (customClass, BlockCollection.fromJSON(deps.blockFactoryFactory, options.getJSONArray("blocks"))));
	}

}
