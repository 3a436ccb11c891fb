/*
 * Wraps the page's context for the blocks inside a survey. Navigation state and target parameters
 * come from the wrapped context, while survey() returns the owning SurveyBlock.
 */
package nl.cyrator.logic.pages.blocks.survey;

import java.util.Map;

import nl.cyrator.logic.pages.contexts.BaseContext;

public class SurveyContext implements BaseContext {

    private static final long serialVersionUID = 1852140768220421409L;
    private final BaseContext context;
    private final SurveyBlock survey;

    public SurveyContext(BaseContext context, SurveyBlock survey) {
        this.context = context;
        this.survey = survey;
    }

    @Override
    public boolean isNavigational() {
        return context.isNavigational();
    }

    @Override
    public SurveyBlock survey() {
        return survey;
    }

    @Override
    public Map<String, String> targetParameters() {
        return context.targetParameters();
    }
}
