/*
 * Turns a block's JSON description into a ListTitleBlock, reading only its nested "options" object
 * and giving every block the same dependencies instance.
 */
package nl.cyrator.logic.pages.blocks.listTitle;

import nl.cyrator.logic.pages.blocks.BlockFactory;

import org.json.JSONException;
import org.json.JSONObject;

public class ListTitleBlockFactory implements BlockFactory {

	private final ListTitleDependencies deps;

	public ListTitleBlockFactory(final ListTitleDependencies deps) {
		this.deps = deps;
	}

	@Override
	public ListTitleBlock create(JSONObject object) throws JSONException {
		JSONObject jsonObject = object.getJSONObject("options");

		String customClass = jsonObject.has("customClass") ? jsonObject.getString("customClass") : "";
		// Missing keys fall back to defaults: no customClass gives an empty class and no
		// alignCenter gives centered text, while a missing title or options object throws
		// JSONException.
		boolean alignCenter = jsonObject.has("alignCenter") ? jsonObject.getBoolean("alignCenter") : true;

		return new ListTitleBlock(deps, new ListTitleData(jsonObject.getString("title"), alignCenter, customClass));
	}

}
