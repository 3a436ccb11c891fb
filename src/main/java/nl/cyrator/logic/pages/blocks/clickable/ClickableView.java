/*
 * View contract that a clickable block drives: it shows the nested block views, hands touches to
 * the receiver, toggles the highlight while pressed and opens the child page on release.
 */
package nl.cyrator.logic.pages.blocks.clickable;

import nl.cyrator.logic.pages.Page;
import nl.cyrator.logic.pages.blocks.BlockView;
import nl.cyrator.logic.pages.blocks.BlockViewCollection;
import nl.cyrator.logic.pages.blocks.clickable.receivers.ClickableTouchReceiver;

public interface ClickableView extends BlockView {
    void highlight();
    void unhighlight();
    void showBlocks(BlockViewCollection collection);
    void listenForClick(ClickableTouchReceiver clickableTouchReceiver);
    void openPage(Page page);
}
