/*
 * Parses a comment button block from its JSON options and pairs it with the shared dependencies.
 */
package nl.cyrator.logic.pages.blocks.commentButton;

import nl.cyrator.logic.pages.blocks.BlockFactory;

import org.json.JSONException;
import org.json.JSONObject;

public class CommentButtonBlockFactory implements BlockFactory {

    private final CommentButtonDependencies deps;

    public CommentButtonBlockFactory(CommentButtonDependencies deps) {
        this.deps = deps;
    }

    @Override
    public CommentButtonBlock create(JSONObject json) throws JSONException {
        JSONObject options = json.getJSONObject("options");
        // customClass defaults to the empty string when it is absent.
        String customClass = options.has("customClass") ? options.getString("customClass") : "";
        return new CommentButtonBlock(
                deps,
                new CommentButtonData(
                        options.getInt("itemId"),
                        options.getString("icon"),
                        options.getString("detailsPageTitle"),
                        customClass
                )
        );
    }
}
