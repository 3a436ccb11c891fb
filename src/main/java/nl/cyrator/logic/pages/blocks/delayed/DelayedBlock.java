/*
 * A block that returns its view at once and fills it with blocks loaded from a URL. createContent
 * asks the content provider for data.url, adding guest and language parameters. It passes a
 * DelayedContentCallback that renders the returned blocks into the same view on the handler.
 * createPositioning uses the expected type alias, not "delayed", to pick the layout.
 */
package nl.cyrator.logic.pages.blocks.delayed;

import nl.cyrator.logic.pages.blocks.BlockView;
import nl.cyrator.logic.pages.blocks.ContentBlock;
import nl.cyrator.logic.pages.blocks.RuntimeDependencies;
import nl.cyrator.logic.pages.positioning.Positioning;
import nl.cyrator.logic.pages.positioning.PositioningFactory;

public class DelayedBlock implements ContentBlock {
	private static final long serialVersionUID = -3314867901459090737L;
	
	private final transient DelayedDependencies deps;
	private final transient DelayedData data;
	
	public DelayedBlock(DelayedDependencies deps, DelayedData data) {
		this.deps = deps;
		this.data = data;
	}

	@Override
	public BlockView createContent(RuntimeDependencies dependencies) {
		DelayedView view = (DelayedView) dependencies.factory.createDelayedFactory().createView();
		// getGetParameters fills in the parameter object in place. The callback, not this method,
		// puts the loaded blocks into the view.
		deps.contentProvider.provide(data.url, data.getGetParameters(), new DelayedContentCallback(dependencies, view), deps.cacheConfiguration);
		
		return view;
	}

	public Positioning.Position createPositioning(PositioningFactory positioning) {
		return positioning.createByAlias(data.expectedType).getPosition();
	}

	@Override
	public String getAlias() {
		return null;
	}

	@Override
	public String getType() {
		return "delayed";
	}
}
