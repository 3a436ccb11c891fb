package nl.cyrator.logic.pages.blocks.timerbar;

import nl.cyrator.logic.pages.blocks.BlockFactory;
import nl.cyrator.logic.pages.blocks.ContentBlock;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Constructs a TimerbarBlock
 * based on json data provided
 * and it's dependencies.
 */
public class TimerbarBlockFactory implements BlockFactory {
    /**
     * Shared by every block this factory creates.
     */
    private TimerbarDependencies deps;

    /**
     * Constructs a TimerbarBlockFactory.
     *
     * @param deps TimerbarDependencies
     * 							dependencies for the factory
     * 							to pass on to created blocks.
     */
    public TimerbarBlockFactory(TimerbarDependencies deps) {
        this.deps = deps;
    }

    /**
     * Creates a TimerbarBlock
     * based on options and the supplied dependencies.
     *
     * @param data JSONObject
     * 							the JSON object
     * 							with block data.
     * @return ContentBlock
     * 							the created block.
     * @throws JSONException
     * 							if the JSON object
     * 							doesn't provide
     * 							the proper values.
     */
    public ContentBlock create(JSONObject data) throws JSONException {
        JSONObject options = data.getJSONObject("options");
        String customClass = "";
        if (options.has("customClass"))
        {
            customClass = options.getString("customClass");
        }
        return new TimerbarBlock(deps, new TimerbarData(
                options.getLong("start"),
                options.getLong("end"),
                customClass
        ));
    }
}
