/*
 * Context given to the page that a clickable block opens. It exposes the configured target
 * parameters, is not navigational and has no survey.
 */
package nl.cyrator.logic.pages.blocks.clickable.contexts;

import java.util.Map;

import nl.cyrator.logic.pages.blocks.survey.SurveyBlock;
import nl.cyrator.logic.pages.contexts.BaseContext;

public class ClickableTargetContext implements BaseContext {

    private static final long serialVersionUID = -3867637857819694161L;
    private final Map<String, String> targetContextParameters;


    public ClickableTargetContext(Map<String, String> targetContextParameters) {
        this.targetContextParameters = targetContextParameters;
    }


    @Override
    public Map<String, String> targetParameters() {
        // Returns the map the block's data holds, the same object, so any change made through it
        // is also seen by that block.
        return targetContextParameters;
    }

    @Override
    public boolean isNavigational() {
        return false;
    }

    @Override
    public SurveyBlock survey() {
        // Null rather than any parent's survey: the opened page starts without a survey.
        return null;
    }
}
