/*
 * Builds the floorplan screen: the view draws the image, optionally with item shapes, and shows an
 * item's blocks in an overlay when it is picked. An optional searchable list is linked in two
 * ways. Clicking a list item focuses the floorplan item named by its context. Search results
 * restyle the floorplan items as matched or not matched. A floorplanItemAlias target parameter
 * opens the matching item after the view has been built.
 */
package nl.cyrator.logic.pages.blocks.floorplan;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import nl.cyrator.logic.pages.blocks.BlockView;
import nl.cyrator.logic.pages.blocks.ContentBlock;
import nl.cyrator.logic.pages.blocks.RuntimeDependencies;
import nl.cyrator.logic.pages.blocks.floorplan.positioning.FloorplanItem;
import nl.cyrator.logic.pages.blocks.floorplan.positioning.FloorplanPositionClickReceiver;
import nl.cyrator.logic.pages.blocks.searchableList.SearchableListBlock;
import nl.cyrator.logic.pages.blocks.searchableList.SearchableListItem;
import nl.cyrator.logic.pages.blocks.searchableList.SearchableListItemCollection;
import nl.cyrator.logic.pages.blocks.searchableList.SearchableListView;
import nl.cyrator.logic.pages.blocks.searchableList.receivers.SearchableListSearchReceiverNotifier;

public class FloorplanBlock implements ContentBlock {

	private static final long serialVersionUID = 7602292437635577535L;
	/**
	 * The transient fields are not serialized, so a deserialized block has them set to null.
	 */
	private final transient FloorplanDependencies deps;
	private final transient FloorplanData data;
	private final transient SearchableListBlock searchableListBlock;

	public FloorplanBlock(FloorplanDependencies deps, FloorplanData data, SearchableListBlock searchableListBlock) {
		this.deps = deps;
		this.data = data;
		this.searchableListBlock = searchableListBlock;
	}

	@Override
	public BlockView createContent(final RuntimeDependencies runDeps) {
		final FloorplanView view = (FloorplanView) runDeps.factory.createFloorplanFactory().createView();
		view.applyTheme(new FloorplanTheming(deps.themingprovider, data.customClass));
		if (data.drawObjects) {
			// The item values are copied into an array because the view takes an array; their
			// order follows the map's iteration order.
			FloorplanItem[] items = new FloorplanItem[data.items.size()];
			Iterator<FloorplanItem> iterator = data.items.values().iterator();
			int index = 0;
			while (iterator.hasNext()) {
				items[index] = iterator.next();
				index++;
			}

			// Both branches ask the image provider for the image with 0 and 0 as the last two
			// arguments.
			view.showImageWithObjects(deps.imageProvider.provide(data.image, 0, 0), items);
		} else {
			view.showImage(deps.imageProvider.provide(data.image, 0, 0));
		}
		// The click receiver gets the same alias-keyed map, so position clicks resolve against the
		// same items that are drawn.
		view.listenForPositionClick(new FloorplanPositionClickReceiver(runDeps, view, data.items));

		if (searchableListBlock != null) {
			searchableListBlock.addItemClickListener(item -> {
                if (item.getContext() != null) {
                    // Only the first comma-separated context is looked up, without trimming; for
                    // "A, B" the lookup key is "A".
                    String[] contexts = item.getContext().split(",");
                    if (contexts.length > 0) {
                        String context = contexts[0];
                        final FloorplanItem floorplanItem = data.items.get(context);
                        if (floorplanItem != null) {
                            view.showFloorplan();
                            view.showOverlay(floorplanItem.createContent(runDeps));
                            view.highlightItem(floorplanItem);
                            // Centering uses the item's bounding-box center, and the width and
                            // height that the factory computed as four times the point spread.
                            view.centerAndZoom(floorplanItem.getCenter().x, floorplanItem.getCenter().y, floorplanItem.getWidth(), floorplanItem.getHeight());
                        }
                    }
                }
            });

			searchableListBlock.addNotifier(new SearchableListSearchReceiverNotifier() {
				@Override
				public void replaceItems(SearchableListItemCollection newItems, boolean reset) {
					// A reset clears the style class on every item and removes the view's filter.
					if (reset) {
						Iterator<FloorplanItem> iterator = data.items.values().iterator();
						while (iterator.hasNext()) {
							iterator.next().customClass = "";
						}

						view.clearFilter();
					} else {
						// Every item goes into the filter marked "nomatch", and matched items are
						// put again under the same alias. With items A, B, C and results naming B,
						// the view therefore receives all three, with only B marked "matched".
						Map<String, FloorplanItem> filter = new HashMap<String, FloorplanItem>();
						for (FloorplanItem item : data.items.values()) {
							item.customClass = "nomatch";
							filter.put(item.alias, item);
						}

						for (SearchableListItem sItem : newItems.getAllAsList()) {
							if (sItem.getContext() != null) {
								String[] contexts = sItem.getContext().split(",");
								for (String context : contexts) {
									// Here each context entry is trimmed, so "A, B" matches both A
									// and B.
									FloorplanItem floorplanItem = data.items.get(context.trim());
									if (floorplanItem == null) {
										// Contexts that name no floorplan item are printed to
										// standard output and skipped.
										System.out.println( context);
									} else {
										floorplanItem.customClass = "matched";
										filter.put(floorplanItem.alias, floorplanItem);
									}
								}
							}
						}

						FloorplanItem[] items = filter.values().toArray(new FloorplanItem[filter.size()]);
						view.setFilteredItems(items);
					}
				}

				@Override
				public void showFilterScreen() {
					view.showSearchableList();
				}
			});

			// The list view is created with the same runtime dependencies and embedded in the
			// floorplan view.
			view.addSearchableListView((SearchableListView) searchableListBlock.createContent(runDeps));
		}


		// The max zoom and the initial switch to the floorplan are applied after the list view has
		// been added.
		view.setMaxZoom(data.maxZoom);
		view.showFloorplan();

		if  (runDeps.context.targetParameters().containsKey("floorplanItemAlias")) {
			// The deep-link focus runs through the handler, after the parameter check above; an
			// unknown alias does nothing.
			runDeps.handler.run(new Runnable() {
				@Override
				public void run() {
					final FloorplanItem floorplanItem = data.items.get(runDeps.context.targetParameters().get("floorplanItemAlias"));
					if (floorplanItem == null) {
						return;
					}
					view.showFloorplan();
					view.showOverlay(floorplanItem.createContent(runDeps));
					view.highlightItem(floorplanItem);
					view.centerAndZoom(floorplanItem.getCenter().x, floorplanItem.getCenter().y, floorplanItem.getWidth(), floorplanItem.getHeight());
				}
			});
		}
		return view;
	}

	@Override
	public String getAlias() {
		// The block reports no alias of its own.
		return null;
	}

	@Override
	public String getType() {
		return "floorplan";
	}

}
