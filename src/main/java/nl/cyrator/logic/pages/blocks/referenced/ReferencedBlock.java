/*
 * Renders a block that stands in for another block, found in the reference store by a reference
 * string. If the store already holds the target, the target builds its own view directly.
 * Otherwise an empty placeholder view is returned at once, and a ReferencedContentCallback fills
 * it when the asynchronous lookup delivers the block.
 */
package nl.cyrator.logic.pages.blocks.referenced;

import nl.cyrator.logic.pages.blocks.BlockView;
import nl.cyrator.logic.pages.blocks.ContentBlock;
import nl.cyrator.logic.pages.blocks.RuntimeDependencies;
import nl.cyrator.logic.pages.blocks.referenced.callback.ReferencedContentCallback;
import nl.cyrator.logic.pages.positioning.Positioning;
import nl.cyrator.logic.pages.positioning.PositioningFactory;

public class ReferencedBlock implements ContentBlock {

	private static final long serialVersionUID = -3314867901459090737L;
	private final String alias;
	/**
	 * Transient, so it is not written when the block is serialized.
	 */
	private final transient ReferencedData data;

	public ReferencedBlock(String alias, ReferencedData data) {
		this.alias = alias;
		this.data = data;
	}

	public BlockView createContent(RuntimeDependencies runDeps) {
		BlockView view;
		// A synchronous lookup comes first. A null result switches to the callback overload, which
		// later puts the real content into the placeholder.
		ContentBlock block = runDeps.referenceStore.get(data.reference);
		if (block == null) {
			view = runDeps.factory.createReferencedFactory().createView();
			runDeps.referenceStore.get(data.reference,
					new ReferencedContentCallback(runDeps, view));
		} else {
			view = block.createContent(runDeps);
		}
		return view;
	}

	/**
	 * Uses the expected type from the options, so positioning does not depend on the referenced
	 * block having been fetched.
	 */
	public Positioning.Position createPositioning(PositioningFactory positioningFactory) {
		return positioningFactory.createByAlias(data.expectedType)
				.getPosition();
	}

	public String getAlias() {
		return alias;
	}

	public String getType() {
		return "referenced";
	}
}
