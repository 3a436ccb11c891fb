/*
 * Turns a block's JSON into a DelayedClickableBlock, sharing one dependencies object among all
 * blocks it creates.
 */
package nl.cyrator.logic.pages.blocks.delayedClickable;

import nl.cyrator.logic.pages.blocks.BlockCollection;
import nl.cyrator.logic.pages.blocks.BlockFactory;

import org.json.JSONException;
import org.json.JSONObject;

public class DelayedClickableBlockFactory implements BlockFactory {

    private final DelayedClickableDependencies deps;

    public DelayedClickableBlockFactory(DelayedClickableDependencies deps) {
        this.deps = deps;
    }

    @Override
    public DelayedClickableBlock create(JSONObject object) throws JSONException {
        // All five option keys are read with get methods, so a missing one makes org.json throw
        // JSONException; the nested "blocks" array is parsed recursively through
        // deps.blockFactoryFactory.
        JSONObject jsonObject = object.getJSONObject("options");
        return new DelayedClickableBlock(
                deps,
                new DelayedClickableData( jsonObject.getString("alias"), jsonObject.getString("title"),
                        jsonObject.getString("url"), jsonObject.getString("expectedType"),
                        BlockCollection.fromJSON(deps.blockFactoryFactory, jsonObject.getJSONArray("blocks"))));
    }
}
