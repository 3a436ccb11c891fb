/*
 * Parses a floorplan block from JSON: the block options, an optional embedded searchable list, and
 * an alias-keyed map of items. For each item, the geometry helpers read the same points array to
 * find its outline, the center of its bounding box, and a size of four times the box's spread.
 */
package nl.cyrator.logic.pages.blocks.floorplan;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import nl.cyrator.logic.pages.blocks.BlockCollection;
import nl.cyrator.logic.pages.blocks.BlockFactory;
import nl.cyrator.logic.pages.blocks.floorplan.positioning.FloorplanItem;
import nl.cyrator.logic.pages.blocks.floorplan.positioning.FloorplanPoint;
import nl.cyrator.logic.pages.blocks.searchableList.SearchableListBlock;
import nl.cyrator.logic.pages.blocks.searchableList.SearchableListBlockFactory;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FloorplanBlockFactory implements BlockFactory {

	private final FloorplanDependencies deps;

	public FloorplanBlockFactory(FloorplanDependencies deps) {
		this.deps = deps;
	}

	@Override
	public FloorplanBlock create(JSONObject json) throws JSONException {
		SearchableListBlock searchableListBlock = null;
		// "options" is required, and so are its "image" and "items" entries; getJSONObject and
		// getJSONArray throw JSONException when a key is missing.
		JSONObject options = json.getJSONObject("options");

		boolean drawObjects = false;
		if(options.has("drawObjects")) {
			drawObjects = options.getBoolean("drawObjects");
		}

		String customStyle = "";
		if(options.has("customClass")) {
			customStyle = options.getString("customClass");
		}

		// The default max zoom is 4 when the options do not set one.
		int maxZoom = 4;
		if(options.has("maxZoom")) {
			maxZoom = options.getInt("maxZoom");
		}

		// A "list" option is parsed by the factory registered under "searchableList", and the
		// result is cast to SearchableListBlockFactory.
		if (options.has("list")) {
			SearchableListBlockFactory blockFactory = (SearchableListBlockFactory) deps.blockFactoryFactory.create("searchableList");
			searchableListBlock = blockFactory.create(options.getJSONObject("list"));
		}

		FloorplanData data = new FloorplanData(
				options.getString("image"),
				createItems(options.getJSONArray("items")),
				drawObjects,
				customStyle,
				maxZoom
		);
		return new FloorplanBlock(deps, data, searchableListBlock);
	}

	private Map<String, FloorplanItem> createItems(JSONArray items) throws JSONException {
		Map<String, FloorplanItem> result = new HashMap<String, FloorplanItem>();
		// A boxed Integer index is used so that toString can provide the default alias.
		for (Integer i = 0; i < items.length(); i++) {
			JSONObject item = items.getJSONObject(i);
			// An item without an alias gets its array index, so the third item is "2". A later
			// item with the same alias replaces the earlier one in the map.
			String alias = i.toString();
			if (item.has("alias")) {
				alias = item.getString("alias");
			}

			String name = "";
			if (item.has("name")) {
				name = item.getString("name");
			}

			String customStyle = "";
			if (item.has("customClass")) {
				customStyle = item.getString("customClass");
			}

			boolean clickable = true;
			if (item.has("clickable")) {
				clickable = item.getBoolean("clickable");
			}

			boolean scaleFont = true;
			if (item.has("scalefont")) {
				scaleFont = item.getBoolean("scalefont");
			}

			// Font sizes default to 25 at the start and 0 at the end; scaling, clickability and
			// text rotation default to true.
			int startFontSize = 25;
			if (item.has("startFontSize")) {
				startFontSize = item.getInt("startFontSize");
			}

			int endFontSize = 0;
			if (item.has("endFontSize")) {
				endFontSize = item.getInt("endFontSize");
			}

			boolean rotateText = true;
			if (item.has("rotateText")) {
				rotateText = item.getBoolean("rotateText");
			}

			// Each item needs "blocks" and "points" arrays; the points array is scanned again by
			// each geometry helper.
			FloorplanItem floorplanItem  = new FloorplanItem(
					BlockCollection.fromJSON(deps.blockFactoryFactory, item.getJSONArray("blocks")),
					createPoints(item.getJSONArray("points")),
					createCenter(item.getJSONArray("points")),
					getWidth(item.getJSONArray("points")),
					getHeight(item.getJSONArray("points")),
					alias,
					name,
					clickable,
					customStyle,
					scaleFont,
					startFontSize,
					endFontSize,
					rotateText
			);

			result.put(alias, floorplanItem);
		}

		return result;
	}

	private List<FloorplanPoint> createPoints(JSONArray points) throws JSONException {
		List<FloorplanPoint> result = new ArrayList<FloorplanPoint>();
		for (int y = 0; y < points.length(); y++) {
			JSONObject point = points.getJSONObject(y);
			result.add(new FloorplanPoint(point.getInt("x") , point.getInt("y")));
		}

		return result;
	}

	/**
	 * Example: the points (0,0) and (10,4) give the center (5,2). Integer division truncates, so a
	 * sum of 7 gives 3.
	 */
	private FloorplanPoint createCenter(JSONArray points) throws JSONException {
		for (int y = 0; y < points.length(); y++) {
			JSONObject point = points.getJSONObject(y);
			point.getInt("x");
			point.getInt("y");
		}

		return new FloorplanPoint((getMaxX(points) + getMinX(points)) / 2, (getMaxY(points) + getMinY(points)) / 2);
	}

	private int getWidth(JSONArray points) throws JSONException {
		// Example: x values from 2 to 12 give a width of (12-2)*4 = 40.
		return (getMaxX(points) - getMinX(points)) * 4;
	}

	private int getMaxX(JSONArray points) throws JSONException {
		// On an empty array, the max starts and stays at Integer.MIN_VALUE, and getMinX likewise
		// returns Integer.MAX_VALUE.
		int max = Integer.MIN_VALUE;
		for (int y = 0; y < points.length(); y++) {
			JSONObject point = points.getJSONObject(y);
			int x = point.getInt("x");
			if (x > max) {
				max = point.getInt("x");
			}
		}

		return max;
	}

	private int getMinX(JSONArray points) throws JSONException {
		int min = Integer.MAX_VALUE;
		for (int y = 0; y < points.length(); y++) {
			JSONObject point = points.getJSONObject(y);
			int x = point.getInt("x");
			if (x < min) {
				min = point.getInt("x");
			}
		}

		return min;
	}

	private int getHeight(JSONArray points) throws JSONException {
		// Example: y values from 0 to 4 give a height of 16.
		return (getMaxY(points) - getMinY(points)) * 4;
	}

	private int getMaxY(JSONArray points) throws JSONException {
		int max = Integer.MIN_VALUE;
		for (int y = 0; y < points.length(); y++) {
			JSONObject point = points.getJSONObject(y);
			int x = point.getInt("y");
			if (x > max) {
				max = point.getInt("y");
			}
		}

		return max;
	}

	private int getMinY(JSONArray points) throws JSONException {
		int min = Integer.MAX_VALUE;
		for (int y = 0; y < points.length(); y++) {
			JSONObject point = points.getJSONObject(y);
			int x = point.getInt("y");
			if (x < min) {
				min = point.getInt("y");
			}
		}

		return min;
	}
}
