/*
 * Builds an UnknownBlock whatever block data it is given; the JSON object is ignored, so every
 * input yields a fresh block with no alias.
 */
package nl.cyrator.logic.pages.blocks.unknown;

import nl.cyrator.logic.pages.blocks.BlockFactory;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Factory to create {@link nl.cyrator.logic.pages.blocks.unknown.UnknownBlock UnknownBlock}
 * instances.
 *
 */
public class UnknownBlockFactory implements BlockFactory {

    @Override
    public UnknownBlock create(JSONObject blockdata) throws JSONException {
        return new UnknownBlock();
    }
}
