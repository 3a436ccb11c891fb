/*
 * Parses the JSON of a survey block into a SurveyBlock. Each entry of options.items becomes a
 * SurveyItem that pairs a question block with an answer-set block. The answer-set block is built
 * by a factory chosen from the answer set's type. Finish and done content come from the blocks
 * arrays of options.finish and options.done, and are built through the same BlockFactoryFactory.
 */
package nl.cyrator.logic.pages.blocks.survey;

import java.util.ArrayList;
import java.util.List;

import nl.cyrator.logic.pages.blocks.BlockCollection;
import nl.cyrator.logic.pages.blocks.BlockFactory;
import nl.cyrator.logic.pages.blocks.BlockFactoryFactory;
import nl.cyrator.logic.pages.blocks.survey.answerSets.SurveyAnswerSetBlock;
import nl.cyrator.logic.pages.blocks.survey.answerSets.SurveyOpenAnswerSetFactory;
import nl.cyrator.logic.pages.blocks.survey.answerSets.SurveyOptionsAnswerSetFactory;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SurveyBlockFactory implements BlockFactory{

    private final SurveyDependencies deps;
    private final BlockFactoryFactory factory;

    public SurveyBlockFactory(SurveyDependencies deps, BlockFactoryFactory factory) {
        this.deps = deps;
        this.factory = factory;
    }

    @Override
    public SurveyBlock create(JSONObject data) throws JSONException {
        JSONObject options = data.getJSONObject("options");
        String surveyId = options.getString("surveyId");
        // surveyId, finished, items, finish and done are all required; org.json throws a
        // JSONException when any of them is missing.
        boolean finished = options.getBoolean("finished");
        JSONArray itemsJSON = options.getJSONArray("items");
        List<SurveyItem> items = new ArrayList<SurveyItem>();

        JSONObject finishJSON = options.getJSONObject("finish");
        JSONObject doneJSON = options.getJSONObject("done");

        // Unlike the other settings, customClass is read from the top-level object rather than
        // from options. It defaults to the empty string and is passed to every question and answer
        // set.
        String customClass = "";
        if(data.has("customClass")) {
            customClass = data.getString("customClass");
        }

        for(int i = 0; i < itemsJSON.length(); i ++) {
            JSONObject itemJSON = itemsJSON.getJSONObject(i);

            JSONObject questionJSON = itemJSON.getJSONObject("question");
            JSONObject answerSetJSON = itemJSON.getJSONObject("answerSet");
            // Each item needs itemId, question.blocks, question.answerValue and answerSet.type.
            // The answerValue object goes to the answer-set block.
            JSONObject localStorageJSON = questionJSON.getJSONObject("answerValue");
            // This local variable hides the factory field, so the next lines use this.factory to
            // reach the BlockFactoryFactory.
            SurveyAnswerSetFactory factory = createAnswerSetFactory(answerSetJSON.getString("type"));

            SurveyQuestionBlock question = new SurveyQuestionBlock(this.factory, this.deps.themingProvider, BlockCollection.fromJSON(this.factory, questionJSON.getJSONArray("blocks")), itemJSON.getString("itemId"), customClass);
            SurveyAnswerSetBlock answerSet = new SurveyAnswerSetBlock(this.factory, this.deps.themingProvider, factory.create(itemJSON.getString("itemId"), answerSetJSON), localStorageJSON, customClass);
            items.add(new SurveyItem(question, answerSet));
        }

        return new SurveyBlock(this.deps, surveyId, items, BlockCollection.fromJSON(this.factory, finishJSON.getJSONArray("blocks")), BlockCollection.fromJSON(this.factory, doneJSON.getJSONArray("blocks")), finished, customClass);
    }

    /**
     * Only "options" selects the options factory; "open" and any other type fall through to the
     * open-answer factory.
     */
    private SurveyAnswerSetFactory createAnswerSetFactory(String type) {
        switch (type) {
            case "options":
                return new SurveyOptionsAnswerSetFactory(deps, factory);
            case "open":
            default:
                return new SurveyOpenAnswerSetFactory(deps);
        }
    }
}
