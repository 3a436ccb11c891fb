/*
 * Turns one JSON page object into a RegularPage. Each entry in its "blocks" array is built by the
 * factories that BlockFactoryFactory selects.
 */
package nl.cyrator.logic.pages;

import nl.cyrator.logic.pages.blocks.BlockCollection;
import nl.cyrator.logic.pages.blocks.BlockFactoryFactory;

import org.json.JSONException;
import org.json.JSONObject;

public class PageFactory {

    private final BlockFactoryFactory factory;

    public PageFactory(BlockFactoryFactory factory) {
        this.factory = factory;
    }

    public Page create(JSONObject page) throws JSONException {
        // getString and getJSONArray throw JSONException when "alias", "title" or "blocks" is
        // absent, so one incomplete page stops the whole call.
        return new RegularPage(
                page.getString("alias"),
                page.getString("title"),
                BlockCollection.fromJSON(factory, page.getJSONArray("blocks"))
        );
    }

}
