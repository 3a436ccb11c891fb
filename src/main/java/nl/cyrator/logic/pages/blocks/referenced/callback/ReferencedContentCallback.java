/*
 * Receives the resolved block from the asynchronous reference lookup. Through the thread handler,
 * it hides the placeholder's loader and inserts a view freshly built from that block.
 */
package nl.cyrator.logic.pages.blocks.referenced.callback;

import nl.cyrator.logic.pages.blocks.BlockView;
import nl.cyrator.logic.pages.blocks.ContentBlock;
import nl.cyrator.logic.pages.blocks.RuntimeDependencies;
import nl.cyrator.logic.pages.blocks.referenced.ReferencedView;

public class ReferencedContentCallback {

	private final BlockView view;
	private final RuntimeDependencies runDeps;

	public ReferencedContentCallback(RuntimeDependencies runDeps,
			BlockView view) {
		this.runDeps = runDeps;
		this.view = view;
	}

	/**
	 * The stored view must be a ReferencedView. It is cast only when the runnable runs, so a wrong
	 * type fails inside the handler, not here.
	 */
	public void process(final ContentBlock block) {
		runDeps.handler.run(new Runnable() {

			public void run() {
				((ReferencedView) view).disableLoader();
				((ReferencedView) view).show(block.createContent(runDeps));
			}
		});
	}

}
