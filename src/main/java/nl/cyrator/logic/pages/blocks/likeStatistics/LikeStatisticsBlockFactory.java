/*
 * Turns a block's JSON into a LikeStatisticsBlock by reading its options object, and gives the
 * same dependencies instance to every block it creates.
 */
package nl.cyrator.logic.pages.blocks.likeStatistics;

import nl.cyrator.logic.pages.blocks.BlockFactory;

import org.json.JSONException;
import org.json.JSONObject;

public class LikeStatisticsBlockFactory implements BlockFactory {

	private final LikeStatisticsDependencies deps;
	
	public LikeStatisticsBlockFactory(LikeStatisticsDependencies deps) {
		this.deps = deps;
	}
	
	@Override
	public LikeStatisticsBlock create(JSONObject json) throws JSONException {
		JSONObject options = json.getJSONObject("options");
		// customClass defaults to an empty string and clickable to false when absent, while
		// itemId, icon and detailsPageTitle are required and throw JSONException if missing.
		String customClass = options.has("customClass") ? options.getString("customClass") : "";
		boolean clickable = options.has("clickable") ? options.getBoolean("clickable") : false;
		
		return new LikeStatisticsBlock(
			deps,
			new LikeStatisticsData(
				options.getInt("itemId"),
				options.getString("icon"),
				options.getString("detailsPageTitle"),
				customClass,
				clickable
			)
		);
	}
}
