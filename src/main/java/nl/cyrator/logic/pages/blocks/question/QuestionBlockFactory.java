/*
 * Turns a JSON block description into a QuestionBlock, reading nested blocks through the shared
 * block factory.
 */
package nl.cyrator.logic.pages.blocks.question;

import nl.cyrator.logic.pages.blocks.BlockCollection;
import nl.cyrator.logic.pages.blocks.BlockFactory;

import org.json.JSONException;
import org.json.JSONObject;

public class QuestionBlockFactory implements BlockFactory
{
    private final QuestionDependencies deps;

    public QuestionBlockFactory(QuestionDependencies qs)
    {
        this.deps = qs;
    }

    @Override
    public QuestionBlock create(JSONObject object) throws JSONException
    {
        // A missing "options" object makes getJSONObject throw JSONException, so creation fails.
        JSONObject options = object.getJSONObject("options");

        /* Data */
        String customClass = "";

        // customClass is optional and stays an empty string when absent; for example, options
        // {"blocks":[]} gives customClass "".
        if(options.has("customClass"))
        {
            customClass = options.getString("customClass");
        }

        // questionId is read from the top-level object, not from options.
        QuestionData data = new QuestionData(object.getString("questionId"), customClass);

        return new QuestionBlock(this.deps, BlockCollection.fromJSON(this.deps.blockFactoryFactory, options.getJSONArray("blocks")), data);
    }
}
