/*
 * Parses a comment-details block from JSON by reading the item id, send icon, nested blocks and an
 * optional custom class from the options object, then pairs that data with the shared
 * dependencies.
 */
package nl.cyrator.logic.pages.blocks.commentDetails;

import nl.cyrator.logic.pages.blocks.BlockCollection;
import nl.cyrator.logic.pages.blocks.BlockFactory;

import org.json.JSONException;
import org.json.JSONObject;

public class CommentDetailsBlockFactory implements BlockFactory {
	private final CommentDetailsDependencies deps;
	
	public CommentDetailsBlockFactory(CommentDetailsDependencies deps) {
		this.deps = deps;
	}

	@Override
	public CommentDetailsBlock create(JSONObject object) throws JSONException {
		JSONObject optionsJson = object.getJSONObject("options");
		
		// Stays empty when options has no customClass key. The other keys are required, and the
		// get calls throw JSONException if any is absent.
		String customClass = "";
		
		if (optionsJson.has("customClass")) {
			customClass = optionsJson.getString("customClass");
		}
		
		CommentDetailsData data = new CommentDetailsData(optionsJson.getInt("itemId"), optionsJson.getString("sendIcon"), BlockCollection.fromJSON(deps.blockFactoryFactory, optionsJson.getJSONArray("blocks")), customClass);

		return new CommentDetailsBlock(deps, data);
	}
}
