/*
 * Posts a new feed message on a background thread as a multipart request and reports its progress
 * to a status listener. run reports loading first, then either success or error; on success it
 * also publishes a FeedNewMessageMessage for this feed on the message bus.
 */
package nl.cyrator.logic.pages.blocks.feed.message;

import nl.cyrator.logic.api.ApiParameters;
import nl.cyrator.logic.api.ApiResult;
import nl.cyrator.logic.api.Exceptions.ApiCallFailedException;
import nl.cyrator.logic.api.Exceptions.InvalidApiSessionException;
import nl.cyrator.logic.api.Exceptions.OfflineException;
import nl.cyrator.logic.api.MultipartPostApiCall;
import nl.cyrator.logic.guests.Guest;
import nl.cyrator.logic.images.Image;
import nl.cyrator.logic.messagebus.MessageBus;
import nl.cyrator.logic.pages.blocks.feed.message.messages.FeedNewMessageMessage;
import nl.cyrator.logic.settings.Settings;

public class FeedMessageApiCall extends Thread {

    private final MessageBus messageBus;
    private final int feedId;
    private final String url;
    private final Guest guest;
    private final String message;
    private final Image photo;
    private final OnFeedMessageStatusListener listener;

    public FeedMessageApiCall(MessageBus messageBus, int feedId, String url, Guest guest, String message, Image photo, OnFeedMessageStatusListener listener)
    {
        this.messageBus = messageBus;
        this.feedId = feedId;
        this.url = url;
        this.guest = guest;
        this.message = message;
        this.photo = photo;
        this.listener = listener;
    }

    @Override
    public void run() {
        // Sent before any network work, so the listener can show progress even when the call fails
        // at once.
        this.listener.onPlacementLoading();

        ApiParameters parameters = new ApiParameters();
        // The guest id goes both in the query string and in the multipart body.
        ApiParameters queryParameters = new ApiParameters();
        queryParameters.put("guestId", guest.getId());
        // Text and photo are each optional and are left out when empty or null;
        // FeedMessageReceiver rejects the case where both are missing.
        if(!this.message.isEmpty())
        {
            parameters.put("message", this.message);
        }
        if(this.photo != null)
        {
            parameters.put("photo", this.photo);
        }
        // The guest properties sent as name and company are looked up by property names kept in
        // Settings.
        parameters.put("name", this.guest.getValue(Settings.get("name_property")));
        parameters.put("company", this.guest.getValue(Settings.get("company_property")));
        parameters.put("guestId", this.guest.getId());
        parameters.put("language", Settings.get("language"));
        parameters.put("profilePhoto", this.guest.getProfileImage());
        MultipartPostApiCall call = new MultipartPostApiCall(this.url + "/" + this.feedId, queryParameters, parameters);
        try {
            ApiResult result = call.call();
            // Only status 201 counts as success; any other status, such as 200, is reported as an
            // error.
            if(result.getStatus() == 201)
            {
                this.listener.onPlacementSuccessful();
                this.messageBus.sendMessage(new FeedNewMessageMessage(this.feedId));
            }
            else if(result.getStatus() == 511)
            {
                // A 511 status is turned into the session exception so it ends in the same catch
                // as a session failure raised by the call itself.
                throw new InvalidApiSessionException();
            }
            else
            {
                this.listener.onPlacementError();
            }
        } catch (ApiCallFailedException e) {
            e.printStackTrace();
            this.listener.onPlacementError();
        } catch (InvalidApiSessionException e) {
            this.listener.onPlacementError();
        } catch (OfflineException e) {
            this.listener.onPlacementError();
        }
    }
}
