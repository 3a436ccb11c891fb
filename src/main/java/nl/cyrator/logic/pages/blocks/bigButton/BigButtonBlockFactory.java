/*
 * Turns a block's JSON description into a BigButtonBlock, reading the title and an optional custom
 * class from its "options" object.
 */
package nl.cyrator.logic.pages.blocks.bigButton;

import nl.cyrator.logic.pages.blocks.BlockFactory;

import org.json.JSONException;
import org.json.JSONObject;

public class BigButtonBlockFactory implements BlockFactory {

	private final BigButtonDependencies deps;

	public BigButtonBlockFactory(BigButtonDependencies deps) {
		super();
		this.deps = deps;
	}
	
	@Override
	public BigButtonBlock create(JSONObject data) throws JSONException {
		JSONObject options = data.getJSONObject("options");
        // A missing customClass becomes an empty string, while a missing "options" object or
        // "title" key makes the getters throw JSONException.
        String customClass = options.has("customClass") ?  options.getString("customClass") : "";
		return new BigButtonBlock(deps, new BigButtonData(options.getString("title"), customClass));
	}

}
