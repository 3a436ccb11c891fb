/*
 * Turns a block's JSON into a NotificationBlock. "options" and its "itemId" are required, so
 * org.json throws JSONException when either is missing, while "customClass" is optional and
 * defaults to an empty string.
 */
package nl.cyrator.logic.pages.blocks.notification;

import nl.cyrator.logic.pages.blocks.BlockFactory;

import org.json.JSONException;
import org.json.JSONObject;

public class NotificationBlockFactory implements BlockFactory
{
    private NotificationDependencies deps;


    public NotificationBlockFactory(NotificationDependencies deps)
    {
        this.deps = deps;
    }


    @Override
    public NotificationBlock create(JSONObject blockData) throws JSONException
    {
        JSONObject blockOptions = blockData.getJSONObject("options");

        String customClass = "";
        if (blockOptions.has("customClass"))
        {
            customClass = blockOptions.getString("customClass");
        }

        NotificationData data = new NotificationData(
        		blockOptions.getString("itemId"),
        		customClass);
        // Unlike program item blocks, this block is not put in any reference store.
        NotificationBlock block = new NotificationBlock(deps, data);

        return block;
    }
}
