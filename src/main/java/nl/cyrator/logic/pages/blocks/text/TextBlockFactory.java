/*
 * Builds a TextBlock from a block's JSON by reading its "options" object. It takes the required
 * "content" string, turns an optional "links" array into a map from link text to URL, and reads
 * the optional customClass, isHTML and css values, each with a default when absent.
 */
package nl.cyrator.logic.pages.blocks.text;

import java.util.HashMap;
import java.util.Map;

import nl.cyrator.logic.pages.blocks.BlockFactory;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TextBlockFactory implements BlockFactory {

	private TextDependencies deps;

	public TextBlockFactory(TextDependencies deps) {
		this.deps = deps;
	}

	@Override
	public TextBlock create(JSONObject object) throws JSONException {
		JSONObject jsonObject = object.getJSONObject("options");

		Map<String, String> map = new HashMap<String, String>();

		if (jsonObject.has("links")) {
			JSONArray jsonArray = jsonObject.getJSONArray("links");
			for (int i = 0; i < jsonArray.length(); ++i) {
				JSONObject link = jsonArray.getJSONObject(i);
				// Links are keyed by their text, so two links with the same text keep only the
				// last URL.
				map.put(link.getString("text"), link.getString("url"));
			}
		}

		String customClass = jsonObject.has("customClass") ? jsonObject.getString("customClass") : "";
		boolean isHTML = jsonObject.has("isHTML") ? jsonObject.getBoolean("isHTML") : false ;
		// A missing css stays null, which makes TextBlock apply theming to the view instead.
		String css = jsonObject.has("css") ? jsonObject.getString("css") : null;


		return new TextBlock(deps, new TextData(jsonObject.getString("content"), map, customClass, isHTML, css));
	}

}
