package nl.cyrator.logic.pages.blocks.toggle.receivers;

import android.os.AsyncTask;

import nl.cyrator.logic.guests.GuestProvider;
import nl.cyrator.logic.pages.blocks.toggle.ToggleData;
import nl.cyrator.logic.pages.blocks.toggle.api.ToggleApiCall;

/**
 * A receiver which sends the new state of a
 * {@link nl.cyrator.logic.pages.blocks.toggle.ToggleBlock} to the API.
 *
 */
public class ToggleClickReceiver {
    /**
     * Guest provider
     */
    private final GuestProvider guestProvider;

    private final ToggleData data;

    /**
     * Stays null with the two-argument constructor, and then ToggleApiCall skips all response
     * handling.
     */
    private ToggleDataCallback callback;

    /**
     * Creates a new receiver instance.
     *
     * @param guestProvider Provider of the guest.
     * @param data          Data of the block.
     */
    public ToggleClickReceiver(GuestProvider guestProvider, ToggleData data) {
        this.guestProvider = guestProvider;
        this.data = data;
    }

    /**
     * Creates a new receiver instance.
     *
     * @param guestProvider Provider of the guest.
     * @param data          Data of the block.
     */
    public ToggleClickReceiver(GuestProvider guestProvider, ToggleData data, ToggleDataCallback callback) {
        this.guestProvider = guestProvider;
        this.data = data;
        this.callback = callback;
    }


    /**
     * Here, the action with the given information is performed
     *
     * @param state The state of the toggle block.
     */
    public void update(final boolean state) {
        // Sends the request off the calling thread; the ToggleApiCall is run directly inside
        // doInBackground rather than started as a separate thread.
        new AsyncTask<Void, Void, Void>() {

            @Override
            protected Void doInBackground(final Void... params) {
                // data.error is the message reported when the call fails or the response has no
                // error and message fields.
                new ToggleApiCall(guestProvider, state, data.id, data.extraParams, callback, data.error).run();
                return null;
            }
        }.execute();
    }
}
