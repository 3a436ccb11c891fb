/*
 * Wraps the parent's context for blocks nested inside a clickable area. Survey and target
 * parameters pass through unchanged, while isNavigational reports true.
 */
package nl.cyrator.logic.pages.blocks.clickable.contexts;

import java.util.Map;

import nl.cyrator.logic.pages.blocks.survey.SurveyBlock;
import nl.cyrator.logic.pages.contexts.BaseContext;

public class ClickableContext implements BaseContext {

    private static final long serialVersionUID = 3225750894284174258L;
    private final BaseContext context;


    public ClickableContext(BaseContext context) {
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
        // Always true, whatever the wrapped context would answer.
        return true;
    }
}
