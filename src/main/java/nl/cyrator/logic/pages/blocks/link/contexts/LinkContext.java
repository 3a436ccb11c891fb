/*
 * Wraps another BaseContext and passes survey and target-parameter lookups straight to it, but
 * always reports itself as navigational, so blocks rendered under it know they sit inside a link.
 */
package nl.cyrator.logic.pages.blocks.link.contexts;

import java.util.Map;

import nl.cyrator.logic.pages.blocks.survey.SurveyBlock;
import nl.cyrator.logic.pages.contexts.BaseContext;

public class LinkContext implements BaseContext {
    

    private static final long serialVersionUID = 3924772311032950729L;
    private final BaseContext context;
    
    
    public LinkContext(BaseContext context) {
        this.context = context;
    }
    
    @Override
    public SurveyBlock survey() {
        return context.survey();
    }

    @Override
    public Map<String, String> targetParameters() {
        return context.targetParameters();
    }
    
    @Override
    public boolean isNavigational() {
        // Always true, whatever the wrapped context says; ListItemBlock reads this value to decide
        // whether to show its arrow.
        return true;
    }

}
