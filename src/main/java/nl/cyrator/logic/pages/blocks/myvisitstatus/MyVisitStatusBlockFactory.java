/*
 * Builds a MyVisitStatusBlock from the "options" object of a block definition, giving every block
 * the factory's shared dependencies.
 */
package nl.cyrator.logic.pages.blocks.myvisitstatus;

import nl.cyrator.logic.pages.blocks.BlockFactory;

import org.json.JSONException;
import org.json.JSONObject;

public class MyVisitStatusBlockFactory implements BlockFactory {

	private final MyVisitStatusDependencies dependencies;

	public MyVisitStatusBlockFactory(final MyVisitStatusDependencies dependencies) {
		this.dependencies = dependencies;
	}

	@Override
	public MyVisitStatusBlock create(JSONObject object) throws JSONException {
		JSONObject jsonObject = object.getJSONObject("options");

		String customClass = jsonObject.has("customClass") ? jsonObject.getString("customClass") : "";

		// itemId, likedIcon and unlikedIcon are required and throw JSONException when absent; only
		// customClass is optional and defaults to an empty string.
		return new MyVisitStatusBlock(dependencies, new MyVisitStatusData(jsonObject.getInt("itemId"),
				jsonObject.getString("likedIcon"), jsonObject.getString("unlikedIcon"), customClass));
	}

}
