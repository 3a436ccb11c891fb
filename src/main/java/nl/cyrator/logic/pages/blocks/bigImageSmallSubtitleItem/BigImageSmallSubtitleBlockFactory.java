/*
 * Builds a BigImageSmallSubtitleBlock from a JSON block description by reading its options object
 * and pairing the result with the shared dependencies.
 */
package nl.cyrator.logic.pages.blocks.bigImageSmallSubtitleItem;

import nl.cyrator.logic.pages.blocks.BlockFactory;

import org.json.JSONException;
import org.json.JSONObject;

public class BigImageSmallSubtitleBlockFactory implements BlockFactory {
	protected final BigImageSmallSubtitleDependencies deps;
	public BigImageSmallSubtitleBlockFactory(BigImageSmallSubtitleDependencies deps) {
		this.deps = deps;
	}

	@Override
	public BigImageSmallSubtitleBlock create(JSONObject json) throws JSONException {
		JSONObject options = json.getJSONObject("options");
		// customClass is optional and falls back to the empty string. The other four keys are
		// required, so getString throws JSONException if any of them is missing. The JSON key is
		// spelled subsubtitle in lowercase.
		String customClass = options.has("customClass") ? options.getString("customClass"): "";
		return new BigImageSmallSubtitleBlock(deps, new BigImageSmallSubtitleData(
				options.getString("image"),
				options.getString("title"),
				options.getString("subtitle"),
				options.getString("subsubtitle"),
				customClass
		));
	}

}
