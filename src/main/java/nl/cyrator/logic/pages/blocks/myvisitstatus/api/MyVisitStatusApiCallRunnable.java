/*
 * Draws the fetched visit status by showing the liked or unliked icon, the added or not-added
 * text, and the added flag, each picked by data.status.
 */
package nl.cyrator.logic.pages.blocks.myvisitstatus.api;

import com.google.j2objc.annotations.Weak;

import nl.cyrator.logic.pages.blocks.myvisitstatus.MyVisitStatusData;
import nl.cyrator.logic.pages.blocks.myvisitstatus.MyVisitStatusDependencies;
import nl.cyrator.logic.pages.blocks.myvisitstatus.MyVisitStatusView;

public class MyVisitStatusApiCallRunnable implements Runnable {

	private final MyVisitStatusDependencies deps;
	private final MyVisitStatusData data;
	@Weak
	private final MyVisitStatusView view;

	public MyVisitStatusApiCallRunnable(MyVisitStatusDependencies deps, MyVisitStatusData data, MyVisitStatusView view) {
		this.deps = deps;
		this.data = data;
		this.view = view;
	}

	@Override
	public void run() {
		// The same three view calls appear in MyVisitStatusClickReceiver.onClick, so both paths
		// show a status in the same way.
		this.view.showContent(deps.imageProvider.provide(data.status ? data.likedIcon : data.unlikedIcon));
		this.view.setText(data.status ? data.addedText : data.notAddedText);
		this.view.setAdded(data.status);
	}
	
}
