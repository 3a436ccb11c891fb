/*
 * Builds a ShoutHeaderBlock from the "options" object in the block JSON. title, subtitle and at
 * are required, and getString or getInt throws JSONException when one is missing. lang and
 * customClass default to "" when absent.
 */
package nl.cyrator.logic.pages.blocks.shoutHeader;

import nl.cyrator.logic.pages.blocks.BlockFactory;

import org.json.JSONException;
import org.json.JSONObject;

public class ShoutHeaderBlockFactory implements BlockFactory
{
    private ShoutHeaderDependencies deps;

    public ShoutHeaderBlockFactory(ShoutHeaderDependencies deps)
    {
        this.deps = deps;
    }

    public ShoutHeaderBlock create(JSONObject jsonObject) throws JSONException
    {
        JSONObject jsonBlock = jsonObject.getJSONObject("options");

        String lang = "";
        if (jsonBlock.has("lang"))
        {
            lang = jsonBlock.getString("lang");
        }

        String customClass = "";
        if (jsonBlock.has("customClass"))
        {
            customClass = jsonBlock.getString("customClass");
        }

        // at is read as an int count of epoch seconds, which the block later compares against the
        // current time.
        return new ShoutHeaderBlock(deps, new ShoutHeaderData(
            jsonBlock.getString("title"),
            jsonBlock.getString("subtitle"),
            jsonBlock.getInt("at"),
            lang,
            customClass
        ));
    }
}
