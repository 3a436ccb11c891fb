/*
 * Builds the answer set for a multiple-choice question from a JSON model: each entry of its
 * answers array becomes one option block, whose content is in turn built from that entry's own
 * blocks array via the block factory. All options share the question id and the model's custom
 * class.
 */
package nl.cyrator.logic.pages.blocks.survey.answerSets;

import nl.cyrator.logic.pages.blocks.BlockCollection;
import nl.cyrator.logic.pages.blocks.BlockFactoryFactory;
import nl.cyrator.logic.pages.blocks.ContentBlock;
import nl.cyrator.logic.pages.blocks.survey.SurveyAnswerSetFactory;
import nl.cyrator.logic.pages.blocks.survey.SurveyDependencies;
import nl.cyrator.logic.pages.blocks.survey.answerSets.options.SurveyOptionAnswerBlock;
import nl.cyrator.logic.pages.blocks.survey.answerSets.options.SurveyOptionAnswerData;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SurveyOptionsAnswerSetFactory implements SurveyAnswerSetFactory {
    private final SurveyDependencies deps;
    private final BlockFactoryFactory factory;

    public SurveyOptionsAnswerSetFactory(SurveyDependencies deps, BlockFactoryFactory factory) {
        this.deps = deps;
        this.factory = factory;
    }

    @Override
    public BlockCollection create(String questionId, JSONObject model) throws JSONException {
        // Throws JSONException when answers is missing, so the caller must supply it even for zero
        // options; an empty array yields an empty collection.
        JSONArray models = model.getJSONArray("answers");

        ContentBlock[] blocks = new ContentBlock[models.length()];
        String customClass = "";
        if (model.has("customClass")) {
            customClass = model.getString("customClass");
        }

        for (int x = 0; x < models.length(); x++) {
            JSONObject serializedBlock = models.getJSONObject(x);

            // Each entry needs blocks and answerId; for example two entries with three blocks each
            // give two option blocks wrapping three content blocks apiece.
            blocks[x] = new SurveyOptionAnswerBlock(
                    deps,
                    new SurveyOptionAnswerData(
                            createBlocks(serializedBlock.getJSONArray("blocks")), questionId,
                            serializedBlock.getString("answerId"), customClass));
        }

        return new BlockCollection(blocks);
    }

    private BlockCollection createBlocks(JSONArray models) throws JSONException {
        ContentBlock[] blocks = new ContentBlock[models.length()];
        for (int x = 0; x < models.length(); x++) {
            JSONObject serializedBlock = models.getJSONObject(x);

            // The type field selects a factory, which then reads the rest of the same JSON object.
            blocks[x] = factory.create(serializedBlock.getString("type")).create(serializedBlock);
        }
        return new BlockCollection(blocks);
    }
}
