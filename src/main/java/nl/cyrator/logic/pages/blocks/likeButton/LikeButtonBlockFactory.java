/*
 * Turns a block's JSON options into a LikeButtonBlock that shares this factory's dependencies.
 */
package nl.cyrator.logic.pages.blocks.likeButton;

import nl.cyrator.logic.pages.blocks.BlockFactory;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Factory that creates instances of the {@link LikeButtonBlock}.
 */
public class LikeButtonBlockFactory implements BlockFactory {
    private final LikeButtonDependencies dependencies;

    public LikeButtonBlockFactory(LikeButtonDependencies dependencies) {
        this.dependencies = dependencies;
    }

    @Override
    public LikeButtonBlock create(JSONObject data) throws JSONException {
        JSONObject options = data.getJSONObject("options");

        // customClass is optional and defaults to an empty string, while options, itemId,
        // likedIcon and unlikedIcon are required; a missing one makes the getter throw
        // JSONException to the caller.
        String customClass = (options.has("customClass") ? options.getString("customClass") : "");

        return new LikeButtonBlock(dependencies, new LikeButtonData(
                options.getInt("itemId"),
                options.getString("likedIcon"),
                options.getString("unlikedIcon"),
                customClass
        ));
    }
}
