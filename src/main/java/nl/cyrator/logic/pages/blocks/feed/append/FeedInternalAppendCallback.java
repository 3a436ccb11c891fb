/*
 * Applies the result of an append load: it updates the shared FeedData on the API thread, then
 * posts the view update through the runtime handler.
 */
package nl.cyrator.logic.pages.blocks.feed.append;

import com.google.j2objc.annotations.Weak;

import nl.cyrator.logic.InvitadoApplication;
import nl.cyrator.logic.pages.blocks.RuntimeDependencies;
import nl.cyrator.logic.pages.blocks.feed.FeedData;
import nl.cyrator.logic.pages.blocks.feed.FeedItemCollection;
import nl.cyrator.logic.pages.blocks.feed.FeedView;
import nl.cyrator.logic.pages.blocks.feed.api.FeedApiCallback;

public class FeedInternalAppendCallback implements FeedApiCallback {

    private final FeedData data;
    private final RuntimeDependencies runDeps;
    @Weak private final FeedView view;

    public FeedInternalAppendCallback(FeedData data, RuntimeDependencies runDeps, FeedView view) {
        this.data = data;
        this.runDeps = runDeps;
        this.view = view;
    }

    @Override
    public void process(final FeedItemCollection items) {
        // The data changes before the view does, so a following append already sees the new items
        // in shouts.
        this.data.shouts.addAll(items);
        InvitadoApplication.getInstance().resetBadgeNumber();
        // An empty page means nothing more to load, so later append calls stop at the
        // allowAppending check.
        if(items.size() == 0)
        {
            this.data.allowAppending = false;
        }

        // Cleared here on the API thread, before the posted view update runs, which permits the
        // next append.
        this.data.isProcessing = false;

        // View calls are handed to the handler instead of being made on this background thread.
        this.runDeps.handler.run(new Runnable() {
            public void run() {
                view.appendShouts(items);
                view.stopLoading();
            }
        });
    }
}
