/*
 * Entry point for posting to a feed: place checks the input, then starts a FeedMessageApiCall with
 * the current guest and wraps the listener in FeedMessageApiCallback so status reports go through
 * the handler.
 */
package nl.cyrator.logic.pages.blocks.feed.message;

import nl.cyrator.logic.guests.GuestProvider;
import nl.cyrator.logic.images.Image;
import nl.cyrator.logic.messagebus.MessageBus;
import nl.cyrator.logic.pages.blocks.ThreadHandler;

public class FeedMessageReceiver {

    private final MessageBus messageBus;
    private final ThreadHandler handler;
    private final GuestProvider guestProvider;
    private final int feedId;
    private final String url;
    private final OnFeedMessageStatusListener listener;

    public FeedMessageReceiver(MessageBus messageBus, ThreadHandler handler, GuestProvider guestProvider, int feedId, String url, OnFeedMessageStatusListener listener)
    {
        this.messageBus = messageBus;
        this.handler = handler;
        this.guestProvider = guestProvider;
        this.feedId = feedId;
        this.url = url;
        this.listener = listener;
    }

    public void place(String message, Image image)
    {
        // A post needs text or a photo; with neither, the error is reported at once on the
        // caller's thread, bypassing the handler.
        if(message.isEmpty() && image == null)
        {
            this.listener.onPlacementError();
        }
        else {
            // The guest is fetched at each placement rather than at construction.
            new FeedMessageApiCall(this.messageBus, this.feedId, this.url, this.guestProvider.provide(), message, image, new FeedMessageApiCallback(this.handler, this.listener)).start();
        }
    }
}
