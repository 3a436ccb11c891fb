/*
 * Parses a beacon list block from JSON. Each entry of options.possibleItems becomes a
 * BeaconListItem with a beacon built from major and minor, a distance, and its own nested blocks.
 * The nested blocks are built through the shared block factory factory.
 */
package nl.cyrator.logic.pages.blocks.beaconList;

import nl.cyrator.logic.ibeacons.Beacon;
import nl.cyrator.logic.pages.blocks.BlockCollection;
import nl.cyrator.logic.pages.blocks.BlockFactory;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BeaconListBlockFactory implements BlockFactory {
	private BeaconListDependencies deps;

	public BeaconListBlockFactory(BeaconListDependencies deps) {
		this.deps = deps;
	}

	@Override
	public BeaconListBlock create(JSONObject item) throws JSONException {
		JSONObject options = item.getJSONObject("options");
		String customClass = options.has("customClass") ? options.getString("customClass") : "";
		// noItems is read from the item itself, not from options; customClass defaults to an empty
		// string.
		return new BeaconListBlock(deps, new BeaconListData(
				createItems(options.getJSONArray("possibleItems")),
				item.getString("noItems"), customClass));
	}

	private BeaconListItemCollection createItems(JSONArray jsonArray)
			throws JSONException {
		BeaconListItem[] possibleItems;
		// The array is sized from the JSON length and filled index by index; an empty array yields
		// an empty collection.
		possibleItems = new BeaconListItem[jsonArray.length()];
		for (int i = 0; i < jsonArray.length(); i++) {
			JSONObject obj = jsonArray.getJSONObject(i);
			possibleItems[i] = new BeaconListItem(new Beacon(obj.getInt("major"),
					obj.getInt("minor")), obj.getInt("distance"),
					BlockCollection.fromJSON(deps.blockFactoryFactory,
							obj.getJSONArray("blocks")), deps);
		}
		return new BeaconListItemCollection(possibleItems);
	}

}
