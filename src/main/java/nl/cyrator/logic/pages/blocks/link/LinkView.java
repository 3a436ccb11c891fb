/*
 * Platform-side contract for a link block: shows nested block views, reports clicks to a
 * LinkTouchReceiver, opens the link and toggles highlighting.
 */
package nl.cyrator.logic.pages.blocks.link;

import nl.cyrator.logic.link.Link;
import nl.cyrator.logic.pages.blocks.BlockView;
import nl.cyrator.logic.pages.blocks.BlockViewCollection;
import nl.cyrator.logic.pages.blocks.link.receivers.LinkTouchReceiver;

public interface LinkView extends BlockView {

	void showBlocks(BlockViewCollection collection);
	void openLink(Link link);
	void listenForClick(LinkTouchReceiver receiver);
	void highlight();
	void unhighlight();
}
