/*
 * Handles a click on the visit status block. It toggles the shared status locally, redraws the
 * view from it, then starts UpdateMyVisitStatusApiCall to tell the server.
 */
package nl.cyrator.logic.pages.blocks.myvisitstatus.receivers;

import com.google.j2objc.annotations.Weak;

import nl.cyrator.logic.pages.blocks.RuntimeDependencies;
import nl.cyrator.logic.pages.blocks.myvisitstatus.MyVisitStatusData;
import nl.cyrator.logic.pages.blocks.myvisitstatus.MyVisitStatusDependencies;
import nl.cyrator.logic.pages.blocks.myvisitstatus.MyVisitStatusView;
import nl.cyrator.logic.pages.blocks.myvisitstatus.api.UpdateMyVisitStatusApiCall;

public class MyVisitStatusClickReceiver {

	private final MyVisitStatusDependencies deps;
	private final MyVisitStatusData data;
	private final RuntimeDependencies runDeps;
	@Weak
	private final MyVisitStatusView view;

	public MyVisitStatusClickReceiver(MyVisitStatusDependencies deps, MyVisitStatusData data, RuntimeDependencies runDeps,MyVisitStatusView view) {
		this.deps = deps;
		this.data = data;
		this.runDeps = runDeps;
		this.view = view;
	}

	public void onClick() {
		//inverse added status
		this.data.status = !this.data.status;
		// The view changes before the server is contacted: with status flipped from false to true,
		// the liked icon and addedText appear at once, whatever the POST later returns.
		this.view.showContent(deps.imageProvider.provide(data.status ? data.likedIcon : data.unlikedIcon));
		this.view.setText(data.status ? data.addedText : data.notAddedText);
		this.view.setAdded(data.status);
		new UpdateMyVisitStatusApiCall(deps, data,runDeps).start();
	}
	
}
