package nl.cyrator.logic.screens.profile.receivers;

import nl.cyrator.logic.guests.GuestFactory;
import nl.cyrator.logic.guests.GuestProvider;
import nl.cyrator.logic.pages.blocks.ThreadHandler;
import nl.cyrator.logic.passbook.PassbookProvider;
import nl.cyrator.logic.screens.profile.ProfileUIScreen;
import nl.cyrator.logic.screens.profile.api.ProfileApiCall;
import nl.cyrator.logic.screens.profile.api.ProfileApiCallback;
import nl.cyrator.logic.screens.profile.listeners.OnProfileStatusChangeListener;
import nl.cyrator.logic.theming.ColorPicker;

/**
 * Handles the changing of the guests' profile.
 */
public class ProfileChangeReceiver {

    /**
     * Every collaborator is final and set once in the constructor, so one receiver always reports
     * to the same listener.
     */
    private final ThreadHandler handler;
    private final OnProfileStatusChangeListener listener;
    private final GuestProvider guestProvider;
    private final GuestFactory guestFactory;
    private final ColorPicker colorPicker;
    private final PassbookProvider passbookProvider;

    /**
     * Constructs the profile change receiver.
     * @param passbookProvider The object that provides the passbook.
     * @param handler The object that makes sure the code is run on the Main thread.
     * @param guestProvider The object where the active guest is obtained from.
     * @param guestFactory The object that creates a new guest object.
     * @param listener The object that is called whenever the profile changes successfully,
     *                 an error occurs, the guest stops trying to change his profile or the
     *                 changes are being saved.
     * @param colorPicker The object that picks the colors used by the profile callback.
     */
    public ProfileChangeReceiver(PassbookProvider passbookProvider,
                          ThreadHandler handler, GuestProvider guestProvider,
                          GuestFactory guestFactory,
                          OnProfileStatusChangeListener listener,
                          ColorPicker colorPicker) {
        this.passbookProvider = passbookProvider;
        this.handler = handler;
        this.guestProvider = guestProvider;
        this.guestFactory = guestFactory;
        this.listener = listener;
        this.colorPicker = colorPicker;
    }

    /**
     * Is called when the changing of the profile is cancelled.
     */
    public void close() {
        // Cancelling never calls the API; it only tells the listener, so nothing the guest changed
        // is sent.
        listener.onChangeCancel();
    }

    /**
     * Is called when the changes have to be saved.
     * @param screen Contains the guests' profile to be saved.
     */
    public void save(ProfileUIScreen screen) { update(screen, true); }

    /**
     * Is called when the guest is changing his profile.
     * @param screen Contains the guests' profile to be saved.
     * @param saving Whether the guest is saving his changes right now.
     */
    public void update(ProfileUIScreen screen, boolean saving) {
        // Each update starts a fresh API call with a new callback, so concurrent updates are not
        // merged or cancelled; the saving flag travels with the callback so it can tell a save
        // apart from an intermediate update.
        new ProfileApiCall(passbookProvider, guestProvider, guestFactory, screen.getNewGuest(),
                new ProfileApiCallback(handler, listener, colorPicker, saving)).start();
    }
}
