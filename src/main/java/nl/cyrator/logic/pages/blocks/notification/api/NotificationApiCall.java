package nl.cyrator.logic.pages.blocks.notification.api;

import nl.cyrator.logic.api.ApiParameters;
import nl.cyrator.logic.api.Exceptions.ApiCallFailedException;
import nl.cyrator.logic.api.Exceptions.InvalidApiSessionException;
import nl.cyrator.logic.api.Exceptions.OfflineException;
import nl.cyrator.logic.api.PostApiCall;
import nl.cyrator.logic.guests.GuestProvider;
import nl.cyrator.logic.settings.Settings;

/**
 * Posts the guest's notification choice for one item to the server.
 */
public class NotificationApiCall extends Thread
{
    private transient GuestProvider guestProvider;
    private final boolean state;
    private final String itemId;

    public NotificationApiCall(GuestProvider guestProvider, boolean state, String itemId)
    {
        this.guestProvider = guestProvider;

        this.state = state;
        this.itemId = itemId;
    }

    @Override
    public void run()
    {
        // url parameters
        ApiParameters urlParameters = new ApiParameters();

        // post data
        ApiParameters postParameters = new ApiParameters();

        // The guest id comes from the current guest, so a guest must be available when this runs.
        postParameters.put("guestId", guestProvider.provide().getId());
        postParameters.put("language", Settings.get("language"));
        postParameters.put("state", state);

        // The item id forms part of the request path.
        PostApiCall call = new PostApiCall("notifications/" + itemId + "/notification", urlParameters, postParameters);

        try
        {
            // Failures are swallowed: offline or an invalid session are ignored silently, and
            // other failures are only printed, so the caller never learns the server did not store
            // the choice. Reading the status sends the request.
            call.call().getStatus();
        }
        catch (OfflineException e)
        {

        }
        catch (ApiCallFailedException e)
        {
            e.printStackTrace();
        }
        catch (InvalidApiSessionException e)
        {

        }
    }

}
