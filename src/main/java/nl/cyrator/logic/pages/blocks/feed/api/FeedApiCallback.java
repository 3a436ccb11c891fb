/*
 * Receives the parsed feed items when a FeedApiCall finishes, on that call's thread.
 */
package nl.cyrator.logic.pages.blocks.feed.api;

import nl.cyrator.logic.pages.blocks.feed.FeedItemCollection;

public interface FeedApiCallback {

    void process(FeedItemCollection items);
}
