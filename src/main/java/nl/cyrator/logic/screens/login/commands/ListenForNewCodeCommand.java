/*
 * Takes a new code receiver to listen with for requests.
 */
package nl.cyrator.logic.screens.login.commands;

import nl.cyrator.logic.screens.login.receivers.NewCodeReceiver;

public interface ListenForNewCodeCommand {
    void listen(NewCodeReceiver receiver);
}
