/*
 * Builds the block collection for one survey item's answers from its item id and answer-set JSON.
 */
package nl.cyrator.logic.pages.blocks.survey;

import nl.cyrator.logic.pages.blocks.BlockCollection;

import org.json.JSONException;
import org.json.JSONObject;

public interface SurveyAnswerSetFactory {
    BlockCollection create(String itemId, JSONObject option) throws JSONException;
}
