/*
 * Builds the answer set for an open question: a collection holding exactly one free-text answer
 * block, tied to the question id and an optional custom styling class read from the model.
 */
package nl.cyrator.logic.pages.blocks.survey.answerSets;

import nl.cyrator.logic.pages.blocks.BlockCollection;
import nl.cyrator.logic.pages.blocks.ContentBlock;
import nl.cyrator.logic.pages.blocks.survey.SurveyAnswerSetFactory;
import nl.cyrator.logic.pages.blocks.survey.SurveyDependencies;
import nl.cyrator.logic.pages.blocks.survey.answerSets.open.SurveyOpenAnswerBlock;
import nl.cyrator.logic.pages.blocks.survey.answerSets.open.SurveyOpenAnswerData;

import org.json.JSONException;
import org.json.JSONObject;

public class SurveyOpenAnswerSetFactory implements SurveyAnswerSetFactory {
    private final SurveyDependencies deps;

    public SurveyOpenAnswerSetFactory(SurveyDependencies deps) {
        this.deps = deps;
    }

    @Override
    public BlockCollection create(String questionId, JSONObject model) throws JSONException {
        // Size one: an open question has a single answer block.
        ContentBlock[] blocks = new ContentBlock[1];
        // Stays empty when the model has no customClass key, so the theming lookups receive an
        // empty class.
        String customClass = "";
        if (model.has("customClass")) {
            customClass = model.getString("customClass");
        }
        blocks[0] = new SurveyOpenAnswerBlock(deps, new SurveyOpenAnswerData(questionId, customClass));
        return new BlockCollection(blocks);
    }
}
