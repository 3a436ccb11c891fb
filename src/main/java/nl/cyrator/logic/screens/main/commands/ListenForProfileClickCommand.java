package nl.cyrator.logic.screens.main.commands;

import nl.cyrator.logic.screens.main.receivers.ProfileClickReceiver;

/**
 * Interface describing the behavior to listen to profile-click-events
 */
public interface ListenForProfileClickCommand {

    /**
     * Binds the receiver to profile clicks.
     */
    void listen(ProfileClickReceiver receiver);
}
