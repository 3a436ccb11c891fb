package nl.cyrator.logic.pages.blocks.delayed;

import com.google.j2objc.annotations.Weak;

import nl.cyrator.logic.pages.blocks.BlockCollection;
import nl.cyrator.logic.pages.blocks.RuntimeDependencies;
import nl.cyrator.logic.pages.content.ContentCallback;

/**
 * Takes the block collection loaded for a delayed block and, through the handler, hides the view's
 * loader and shows the views created from those blocks.
 */
public class DelayedContentCallback implements ContentCallback {
	private final RuntimeDependencies runDeps;
	@Weak private final DelayedView view;
	
	public DelayedContentCallback(RuntimeDependencies runDeps, DelayedView view) {
		this.runDeps = runDeps;
		this.view = view;
	}
	
	@Override
	public void process(final BlockCollection blocks) {
		// Creating the block views and showing them both happen inside the handler's Runnable, not
		// on the thread the content provider calls process from.
		runDeps.handler.run(new Runnable() {
			@Override
			public void run() {
				view.disableLoader();
				view.showBlocks(blocks.createContent(runDeps));
			}
		});

	}
}
