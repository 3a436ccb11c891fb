/*
 * Creates the my-visit status view and starts loading its status. It themes the view, shows the
 * loading text and attaches a click receiver, then starts an API call with the runtime handler.
 * The view is returned while that call is still running.
 */
package nl.cyrator.logic.pages.blocks.myvisitstatus;

import nl.cyrator.logic.pages.blocks.BlockView;
import nl.cyrator.logic.pages.blocks.ContentBlock;
import nl.cyrator.logic.pages.blocks.RuntimeDependencies;
import nl.cyrator.logic.pages.blocks.myvisitstatus.api.MyVisitStatusApiCall;
import nl.cyrator.logic.pages.blocks.myvisitstatus.receivers.MyVisitStatusClickReceiver;

public class MyVisitStatusBlock implements ContentBlock {

	private static final long serialVersionUID = 6631337903793580604L;
	/**
	 * Transient: these references are not written when the block is serialized.
	 */
	private final transient MyVisitStatusDependencies deps;
	private final transient MyVisitStatusData data;

	public MyVisitStatusBlock(final MyVisitStatusDependencies deps, final MyVisitStatusData data) {
		this.deps = deps;
		this.data = data;
	}

	@Override
	public BlockView createContent(final RuntimeDependencies dependencies) {
		MyVisitStatusView view = (MyVisitStatusView) dependencies.factory.createMyVisitStatusFactory().createView();

		view.applyTheme(new MyVisitStatusTheming(deps.themingProvider, data.customClass));
		view.setText(data.loadingText);
		view.listenForClick(new MyVisitStatusClickReceiver(deps, data, dependencies, view));

		// The click receiver and this API call get the same data instance, whose status and texts
		// are mutable fields.
		new MyVisitStatusApiCall(deps, data, dependencies.handler, view).start();

		return view;
	}
	
	@Override
	public String getAlias() {
		return null;
	}

	@Override
	public String getType() {
		return "myVisitStatus";
	}

}
