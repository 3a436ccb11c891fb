/*
 * Page context contract: a navigational flag, a survey block and target parameters; serializable.
 */
package nl.cyrator.logic.pages.contexts;

import java.io.Serializable;
import java.util.Map;

import nl.cyrator.logic.pages.blocks.survey.SurveyBlock;

public interface BaseContext extends Serializable {
    boolean isNavigational();
    SurveyBlock survey();
    Map<String, String> targetParameters();
}
