/*
 * Turns a block's JSON description into a CommentStatisticsBlock, reading every value from its
 * "options" object.
 */
package nl.cyrator.logic.pages.blocks.commentStatistics;

import nl.cyrator.logic.pages.blocks.BlockFactory;

import org.json.JSONException;
import org.json.JSONObject;

public class CommentStatisticsBlockFactory implements BlockFactory {
	private final CommentStatisticsDependencies deps;
	
	public CommentStatisticsBlockFactory(CommentStatisticsDependencies deps) {
		this.deps = deps;
	}

	@Override
	public CommentStatisticsBlock create(JSONObject data) throws JSONException {
		JSONObject options = data.getJSONObject("options");
		// Only customClass is optional and falls back to "". itemId, icon and detailsPageTitle are
		// required: getInt and getString throw JSONException when one is missing or has the wrong
		// type.
		String customClass = options.has("customClass") ? options.getString("customClass") : "";
		
		return new CommentStatisticsBlock(deps, new CommentStatisticsData(options.getInt("itemId"), options.getString("icon"), 
				options.getString("detailsPageTitle"), customClass));
	}

}
