/*
 * Turns a wrapper block's JSON into a WrapperBlock holding its title, custom theme class, alias
 * and nested blocks. The nested blocks are parsed by BlockCollection.fromJSON using the factory of
 * factories from the shared WrapperDependencies. Those same dependencies are also handed to the
 * block for theming.
 */
package nl.cyrator.logic.pages.blocks.wrapper;

import nl.cyrator.logic.pages.blocks.BlockCollection;
import nl.cyrator.logic.pages.blocks.BlockFactory;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Factory to create instances of {@link nl.cyrator.logic.pages.blocks.wrapper.WrapperBlock
 * WrapperBlock}.
 *
 */
public class WrapperBlockFactory implements BlockFactory {
    /**
     * Dependencies
     */
    private WrapperDependencies deps;

    /**
     * Creates a new wrapper factory instance with the given dependencies.
     *
     * @param deps Dependencies.
     */
    public WrapperBlockFactory(WrapperDependencies deps) {
        this.deps = deps;
    }

    @Override
    public WrapperBlock create(JSONObject blockdata) throws JSONException {
        // "options" and its "blocks" array are required and throw JSONException when absent.
        // Title, customClass and alias default to the empty string, and createContent shows no
        // title when it is empty.
        JSONObject options = blockdata.getJSONObject("options");
        String title = options.has("title") ? options.getString("title") : "";
        String customClass = options.has("customClass") ? options.getString("customClass") : "";
        String alias = blockdata.has("alias") ? blockdata.getString("alias") : "";
        return new WrapperBlock(
                deps,
                new WrapperData(
                        title,
                        customClass,
                        alias,
                        BlockCollection.fromJSON(deps.blockFactoryFactory, options.getJSONArray("blocks"))
                )
        );
    }
}
