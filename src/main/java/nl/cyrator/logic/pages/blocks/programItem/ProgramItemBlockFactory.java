/*
 * Parses a program item block from JSON, gives it an alias and registers it in the shared
 * reference store under that alias. The three titles, both icons, both times and "checked" are
 * required inside "options", so a missing one throws JSONException. customClass defaults to an
 * empty string and delayedCheck to false.
 */
package nl.cyrator.logic.pages.blocks.programItem;

import nl.cyrator.logic.Hash;
import nl.cyrator.logic.pages.blocks.BlockFactory;

import org.json.JSONException;
import org.json.JSONObject;

public class ProgramItemBlockFactory implements BlockFactory
{

    private ProgramItemDependencies deps;


    public ProgramItemBlockFactory(ProgramItemDependencies deps)
    {
        this.deps = deps;
    }


    @Override
    public ProgramItemBlock create(JSONObject blockData) throws JSONException
    {
        String alias = null;
        if (blockData.has("alias"))
        {
            alias = blockData.getString("alias");
        }
        else
        {
            // Without an explicit alias, the alias comes from Hash.md5 over the block's JSON text;
            // ProgramItemBlock later hands this alias to its check call.
            alias = Hash.md5(blockData.toString());
        }

        JSONObject blockOptions = blockData.getJSONObject("options");

        String customClass = "";
        if (blockOptions.has("customClass"))
        {
            customClass = blockOptions.getString("customClass");
        }

        boolean delayedCheck = false;
        if (blockOptions.has("delayedCheck"))
        {
            delayedCheck = blockOptions.getBoolean("delayedCheck");
        }

        // The JSON "checked" flag becomes the data's subscribed field, which turns on the
        // subscription mark.
        ProgramItemData data = new ProgramItemData(
        		blockOptions.getString("title"),
        		blockOptions.getString("subTitle"),
        		blockOptions.getString("subSubTitle"),
        		blockOptions.getString("subSubTitleIcon"),
        		blockOptions.getString("subSubTitleContactIcon"),
        		blockOptions.getLong("startTime"),
        		blockOptions.getLong("endTime"),
        		blockOptions.getBoolean("checked"),
        		delayedCheck,
        		customClass);
        ProgramItemBlock block = new ProgramItemBlock(deps, alias, data);
        // Stored before the return, so the block can be found by its alias as soon as create
        // returns.
        deps.referenceStore.put(alias, block);

        return block;
    }
}
