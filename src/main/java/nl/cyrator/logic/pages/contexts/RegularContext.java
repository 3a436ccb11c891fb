package nl.cyrator.logic.pages.contexts;

import java.util.HashMap;
import java.util.Map;

import nl.cyrator.logic.pages.blocks.survey.SurveyBlock;

/**
 * A regular page context doesn't do anything with the opening of a page.
 */
public class RegularContext implements BaseContext {
    /**
     * Fixed so that serialized contexts still load after the class changes.
     */
    private static final long serialVersionUID = -1169386560512521223L;

    @Override
    public Map<String, String> targetParameters() {
        // A new empty map on each call, so changes made by a caller are not shared.
        return new HashMap<>();
    }

    @Override
    public boolean isNavigational() {
        return false;
    }

    @Override
    public SurveyBlock survey() {
        // Regular pages have no survey, so callers must handle null.
        return null;
    }
}
