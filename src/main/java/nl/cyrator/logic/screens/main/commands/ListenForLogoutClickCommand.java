package nl.cyrator.logic.screens.main.commands;

import nl.cyrator.logic.screens.main.receivers.LogoutClickReceiver;

/**
 * Interface describing the behavior to listen to logout-click-events
 */
public interface ListenForLogoutClickCommand {

    /**
     * Binds the receiver to logout clicks.
     */
    void listen(LogoutClickReceiver receiver);
}
