/*
 * Starts a feed reload: it marks the feed data as busy, shows loading in the view and starts a
 * FeedApiCall whose result goes to FeedInternalRefreshCallback. The shared FeedData.isProcessing
 * flag keeps refreshes from overlapping; the callback clears it.
 */
package nl.cyrator.logic.pages.blocks.feed.refresh;

import com.google.j2objc.annotations.Weak;

import nl.cyrator.logic.pages.blocks.RuntimeDependencies;
import nl.cyrator.logic.pages.blocks.feed.FeedData;
import nl.cyrator.logic.pages.blocks.feed.FeedDependencies;
import nl.cyrator.logic.pages.blocks.feed.FeedView;
import nl.cyrator.logic.pages.blocks.feed.api.FeedApiCall;

public class FeedRefreshReceiver {

	private final FeedDependencies deps;
	private final FeedData data;
	private final RuntimeDependencies runDeps;
	@Weak
	private final FeedView view;


	public FeedRefreshReceiver(FeedDependencies deps, FeedData data, RuntimeDependencies runDeps, FeedView view) {
		this.deps = deps;
		this.data = data;
		this.runDeps = runDeps;
		this.view = view;
	}

	public void refresh() {
		// A second refresh while one is running is dropped silently rather than queued.
		if (this.data.isProcessing) {
			return;
		}
		this.data.isProcessing = true;
		// Appending is turned back on for the reloaded feed.
		this.data.allowAppending = true;
		view.startLoading();

		// A fresh callback is built for each call, sharing this receiver's data, runtime
		// dependencies and view; the guest id is looked up when the call is made.
		new FeedApiCall(deps.blockFactoryFactory, this.data.feedId, this.data.url, -1, new FeedInternalRefreshCallback(data, runDeps, view),
				deps.cacheConfiguration.directory(), runDeps.localNotificationProvider, deps.guestProvider.provide().getIdAsInt(), deps.referenceStore).start();
	}

}
