package nl.cyrator.logic.screens.main.commands;

import nl.cyrator.logic.messagebus.Message;

/**
 * Command to relay a message received by the messagebus to the user
 */
public interface MessageBusRelayCommand {

    /**
     * Presents an incoming message bus message to the user.
     */
    void relay(Message incoming);

}
