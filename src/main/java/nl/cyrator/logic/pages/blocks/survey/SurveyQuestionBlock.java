/*
 * Makes a survey question a wrapper block around the question's parsed blocks. It passes an empty
 * string, the custom class, null and those blocks to WrapperData, and keeps the item id so the
 * question can be identified.
 */
package nl.cyrator.logic.pages.blocks.survey;

import nl.cyrator.logic.pages.blocks.BlockCollection;
import nl.cyrator.logic.pages.blocks.BlockFactoryFactory;
import nl.cyrator.logic.pages.blocks.wrapper.WrapperBlock;
import nl.cyrator.logic.pages.blocks.wrapper.WrapperData;
import nl.cyrator.logic.pages.blocks.wrapper.WrapperDependencies;
import nl.cyrator.logic.theming.ThemingProvider;

public class SurveyQuestionBlock extends WrapperBlock {

    private static final long serialVersionUID = -1376613084122482519L;
    private String questionId;

    public SurveyQuestionBlock(BlockFactoryFactory factoryFactory, ThemingProvider themingProvider, BlockCollection blocks, String questionId, String customClass) {
        super(new WrapperDependencies(factoryFactory, themingProvider), new WrapperData("", customClass, null, blocks));
        this.questionId = questionId;
    }

    public String getQuestionId() {
        return questionId;
    }
}
