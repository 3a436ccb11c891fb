/*
 * Turns taps on a floorplan into selection changes. On a hit of an item other than the current
 * one, click records that item. It then posts work to the runtime handler that swaps the highlight
 * and opens an overlay with the item's content. A tap that hits nothing new clears the highlight
 * and overlay directly and resets the selection.
 */
package nl.cyrator.logic.pages.blocks.floorplan.positioning;

import com.google.j2objc.annotations.Weak;

import java.util.Map;

import nl.cyrator.logic.pages.blocks.RuntimeDependencies;
import nl.cyrator.logic.pages.blocks.floorplan.FloorplanView;

public class FloorplanPositionClickReceiver {

    /**
     * Item whose overlay is open; null when none is.
     */
    private FloorplanItem currentItem;
    private final RuntimeDependencies runDeps;
    private final Map<String, FloorplanItem> items;
    @Weak
    private final FloorplanView view;

    public FloorplanPositionClickReceiver(final RuntimeDependencies runDeps, final FloorplanView view,
      final Map<String, FloorplanItem> items) {
        this.runDeps = runDeps;
        this.view = view;
        this.items = items;
    }

    public void click(final int x, final int y) {
        final FloorplanPoint point = new FloorplanPoint(x, y);
        for (final FloorplanItem item : items.values()) {
            // Only switch to an item that is hit and not already selected
            if (!item.contains(point) || item == currentItem) {
                continue;
            }
            currentItem = item;
            // Close it all down first
            runDeps.handler.run(new Runnable() {

                @Override
                public void run() {
                    // Unhighlighting before showing and highlighting after leaves only the new
                    // item highlighted.
                    view.unHighlightItem();
                    view.showOverlay(currentItem.createContent(runDeps));
                    view.highlightItem(currentItem);
                }
            });
            // And we were successful,
            // Dont handle further
            return;
        }
        // No new item found,
        // close the current
        view.unHighlightItem();
        view.closeOverlay();
        currentItem = null;
    }
}
