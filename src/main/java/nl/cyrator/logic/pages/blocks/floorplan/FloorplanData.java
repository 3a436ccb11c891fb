/*
 * Holds the parsed settings that FloorplanBlock reads to build its view: the image, the items,
 * drawing and style options, and the zoom limit.
 */
package nl.cyrator.logic.pages.blocks.floorplan;

import java.util.Map;

import nl.cyrator.logic.pages.blocks.floorplan.positioning.FloorplanItem;

public class FloorplanData {

	public final String image;
	/**
	 * Keyed by item alias; FloorplanBlock looks items up by list contexts and by the
	 * floorplanItemAlias parameter using these keys.
	 */
	public final Map<String, FloorplanItem> items;
	public final boolean drawObjects;
	public final String customClass;
	public final int maxZoom;

	public FloorplanData(String image, Map<String, FloorplanItem> items, boolean drawObjects, String customClass, int maxZoom) {
		this.image = image;
		this.items = items;
		this.drawObjects = drawObjects;
		this.customClass = customClass;
		this.maxZoom = maxZoom;
	}

}
