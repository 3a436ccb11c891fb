/*
 * Builds a TimedBlock from the "start" and "end" longs and the nested "blocks" array of the JSON
 * "options" object. The nested blocks are parsed through the BlockFactoryFactory held in the
 * dependencies.
 */
package nl.cyrator.logic.pages.blocks.timed;

import nl.cyrator.logic.pages.blocks.BlockCollection;
import nl.cyrator.logic.pages.blocks.BlockFactory;

import org.json.JSONException;
import org.json.JSONObject;

public class TimedBlockFactory implements BlockFactory {

	private final TimedDependencies deps;

	public TimedBlockFactory(TimedDependencies deps) {
		this.deps = deps;
	}

	@Override
	public TimedBlock create(JSONObject object) throws JSONException {
		JSONObject jsonObject = object.getJSONObject("options");
		return new TimedBlock(new TimedData(jsonObject.getLong("start"), jsonObject.getLong("end"), BlockCollection.fromJSON(deps.blockFactoryFactory, jsonObject.getJSONArray("blocks"))));
	}

}
