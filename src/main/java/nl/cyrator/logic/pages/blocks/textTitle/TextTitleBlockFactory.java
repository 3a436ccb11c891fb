/*
 * Builds a TextTitleBlock from a block's JSON by reading the required "content" string and an
 * optional "customClass" from its "options" object. A missing "options" or "content" makes the
 * org.json getters throw JSONException.
 */
package nl.cyrator.logic.pages.blocks.textTitle;

import nl.cyrator.logic.pages.blocks.BlockFactory;

import org.json.JSONException;
import org.json.JSONObject;

public class TextTitleBlockFactory implements BlockFactory {

	private TextTitleDependencies deps;

	public TextTitleBlockFactory(TextTitleDependencies deps) {
		this.deps = deps;
	}

	@Override
	public TextTitleBlock create(JSONObject object) throws JSONException {
		JSONObject jsonObject = object.getJSONObject("options");
		String customClass = jsonObject.has("customClass") ? jsonObject.getString("customClass") : "";
		return new TextTitleBlock(deps, new TextTitleData(jsonObject.getString("content"), customClass));
	}

}
