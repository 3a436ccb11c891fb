/*
 * Groups a question's answer blocks in a wrapper and pushes one JSON answer value down to each of
 * them, both at construction and on later calls.
 */
package nl.cyrator.logic.pages.blocks.survey.answerSets;

import nl.cyrator.logic.pages.blocks.BlockCollection;
import nl.cyrator.logic.pages.blocks.BlockFactoryFactory;
import nl.cyrator.logic.pages.blocks.ContentBlock;
import nl.cyrator.logic.pages.blocks.wrapper.WrapperBlock;
import nl.cyrator.logic.pages.blocks.wrapper.WrapperData;
import nl.cyrator.logic.pages.blocks.wrapper.WrapperDependencies;
import nl.cyrator.logic.theming.ThemingProvider;

import org.json.JSONObject;

public class SurveyAnswerSetBlock extends WrapperBlock {
    private static final long serialVersionUID = -2678306129789869506L;

    public SurveyAnswerSetBlock(BlockFactoryFactory factory, ThemingProvider provider,
                                BlockCollection blocks, JSONObject model, String questionId) {
        super(new WrapperDependencies(factory, provider), new WrapperData("", questionId, null,
                blocks));
        // Runs after super so data.blocks is already set.
        setAnswerValue(model);
    }

    public void setAnswerValue(JSONObject model) {
        // Every block in the collection must implement SurveyAnswerBlock, otherwise the cast
        // throws ClassCastException.
        for (ContentBlock block : data.blocks) {
            ((SurveyAnswerBlock) block).setAnswerValue(model);
        }
    }
}
