/*
 * Renders a clickable container for nested blocks. Its nested blocks are created under a
 * LinkContext that wraps the caller's context and are shown in the link view. A LinkTouchReceiver
 * holding the view and the block's link is then attached to handle clicks.
 */
package nl.cyrator.logic.pages.blocks.link;

import nl.cyrator.logic.pages.blocks.BlockView;
import nl.cyrator.logic.pages.blocks.ContentBlock;
import nl.cyrator.logic.pages.blocks.RuntimeDependencies;
import nl.cyrator.logic.pages.blocks.link.contexts.LinkContext;
import nl.cyrator.logic.pages.blocks.link.receivers.LinkTouchReceiver;

public class LinkBlock implements ContentBlock {

	private static final long serialVersionUID = -1083259397325434768L;
	/**
	 * data is transient but alias is not, so serializing the block keeps only the alias.
	 */
	private final transient LinkData data;
	private final String alias;
	
	public LinkBlock(LinkData data, String alias) {
		this.data = data;
		this.alias = alias;
	}
	
	@Override
	public BlockView createContent(RuntimeDependencies dependencies) {
		LinkView view = (LinkView)dependencies.factory.createLinkFactory().createView();
		
		// A new RuntimeDependencies copies every dependency unchanged except the context, which is
		// wrapped in a LinkContext for the nested blocks.
		view.showBlocks(
			data.blocks.createContent(
				new RuntimeDependencies(
					dependencies.handler,
					dependencies.factory,
					new LinkContext(dependencies.context),
					dependencies.messageBus,
					dependencies.localNotificationProvider,
					dependencies.referenceStore
				)
			)
		);
		
		view.listenForClick(new LinkTouchReceiver(view, this.data.link));
		
		return view;
	}

	@Override
	public String getAlias() {
		return this.alias;
	}

	@Override
	public String getType() {
		return "link";
	}
}
