/*
 * Loads more feed items on request while guarding against overlapping or pointless loads. append
 * starts a FeedApiCall whose FeedInternalAppendCallback later clears the shared isProcessing flag
 * in FeedData and may switch appending off.
 */
package nl.cyrator.logic.pages.blocks.feed.append;

import com.google.j2objc.annotations.Weak;

import nl.cyrator.logic.pages.blocks.RuntimeDependencies;
import nl.cyrator.logic.pages.blocks.feed.FeedData;
import nl.cyrator.logic.pages.blocks.feed.FeedDependencies;
import nl.cyrator.logic.pages.blocks.feed.FeedView;
import nl.cyrator.logic.pages.blocks.feed.api.FeedApiCall;

public class FeedAppendReceiver {

    private final FeedDependencies deps;
    private final FeedData data;
    private final RuntimeDependencies runDeps;
    @Weak private final FeedView view;

    public FeedAppendReceiver(FeedDependencies deps, FeedData data, RuntimeDependencies runDeps, FeedView view) {
        this.deps = deps;
        this.data = data;
        this.runDeps = runDeps;
        this.view = view;
    }

    public void append()
    {
        // Switched off by the callback once a load returns no items.
        if(!this.data.allowAppending)
        {
            return;
        }
        // Feeds holding fewer than 10 items never request more.
        if(this.data.shouts.size() < 10)
        {
            return;
        }
        if(this.data.isProcessing)
        {
            return;
        }
        // Set before the thread starts so further append calls return early until the callback
        // resets it.
        this.data.isProcessing = true;
        this.view.startLoading();
        // The id from getFirstId of the current items is sent as from_id; the loaded items are
        // added by the callback, not here.
        new FeedApiCall(
                this.deps.blockFactoryFactory,
                this.data.feedId,
                this.data.url,
                this.data.shouts.getFirstId(),
                new FeedInternalAppendCallback(this.data, this.runDeps, this.view),
                this.deps.cacheConfiguration.directory(),
                this.deps.localNotificationProvider,
                this.deps.guestProvider.provide().getIdAsInt(),
                this.deps.referenceStore).start();
    }
}
