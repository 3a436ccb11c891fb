/*
 * Handles a finished feed API call by swapping the stored feed items for the new ones and then
 * updating the view. Item preparation and view updates go through the handler. The data changes
 * run directly on the calling thread, and they clear the processing flag that FeedRefreshReceiver
 * sets.
 */
package nl.cyrator.logic.pages.blocks.feed.refresh;

import com.google.j2objc.annotations.Weak;

import nl.cyrator.logic.InvitadoApplication;
import nl.cyrator.logic.pages.blocks.RuntimeDependencies;
import nl.cyrator.logic.pages.blocks.feed.FeedData;
import nl.cyrator.logic.pages.blocks.feed.FeedItem;
import nl.cyrator.logic.pages.blocks.feed.FeedItemCollection;
import nl.cyrator.logic.pages.blocks.feed.FeedView;
import nl.cyrator.logic.pages.blocks.feed.api.FeedApiCallback;

public class FeedInternalRefreshCallback implements FeedApiCallback {
	private final FeedData data;
	private final RuntimeDependencies runDeps;
	/**
	 * j2objc's Weak annotation makes this a weak reference in the translated code, so the callback
	 * does not keep the view alive.
	 */
	@Weak
	private final FeedView view;

	public FeedInternalRefreshCallback(FeedData data, RuntimeDependencies runDeps, FeedView view) {
		this.data = data;
		this.runDeps = runDeps;
		this.view = view;
	}

	@Override
	public void process(final FeedItemCollection items) {
		// Item preparation and the badge reset are queued on the handler and are not awaited
		// before the data swap below.
		runDeps.handler.run(new Runnable() {
			@Override
			public void run() {
				items.prepare(runDeps);
				InvitadoApplication.getInstance().resetBadgeNumber();
			}
		});

		// The old items release their content before the list is cleared, so nothing still holds
		// it once they are gone.
		for (FeedItem item : data.shouts) {
			item.destroyContent();
		}
		data.shouts.clear();
		data.shouts.addAll(items);
		// Clearing this flag lets FeedRefreshReceiver.refresh start another call.
		data.isProcessing = false;
		// The view gets the same collection that is now in data.shouts, then its refreshing and
		// loading indicators are stopped.
		runDeps.handler.run(new Runnable() {
			@Override
			public void run() {
				view.replaceShouts(items);
				view.stopRefreshing();
				view.stopLoading();
			}
		});
	}
}
