/*
 * Defines the operations FloorplanBlock uses to drive a platform floorplan view: drawing the image
 * and items, listening for clicks, highlighting, filtering, overlays, switching between floorplan
 * and list, and zoom. FloorplanBlock calls applyTheme first, then the image method, and sets up
 * the list before showFloorplan.
 */
package nl.cyrator.logic.pages.blocks.floorplan;

import nl.cyrator.logic.images.Image;
import nl.cyrator.logic.pages.blocks.BlockView;
import nl.cyrator.logic.pages.blocks.BlockViewCollection;
import nl.cyrator.logic.pages.blocks.floorplan.positioning.FloorplanItem;
import nl.cyrator.logic.pages.blocks.floorplan.positioning.FloorplanPositionClickReceiver;
import nl.cyrator.logic.pages.blocks.searchableList.SearchableListView;

public interface FloorplanView extends BlockView {

	void applyTheme(FloorplanTheming theming);
	void showImage(Image image);
	/**
	 * The objects arrive in the item map's iteration order.
	 */
	void showImageWithObjects(Image image, FloorplanItem[] objects);
	void listenForPositionClick(FloorplanPositionClickReceiver clickReceiver);
	void highlightItem(FloorplanItem item);
	void unHighlightItem();
	/**
	 * FloorplanBlock passes every item here and marks matches through each item's customClass.
	 */
	void setFilteredItems(FloorplanItem[] items);
	void clearFilter();
	void addSearchableListView(SearchableListView searchableListView);
	void showOverlay(BlockViewCollection blocks);
	void showSearchableList();
	void showFloorplan();
	void closeOverlay();
	/**
	 * The width and height come from the factory's four-times bounding-box spread.
	 */
	void centerAndZoom(int x, int y, int width, int height);
	void setMaxZoom(int maxZoom);
}
