/*
 * Takes an info request receiver to listen with for requests.
 */
package nl.cyrator.logic.screens.login.commands;

import nl.cyrator.logic.screens.login.receivers.InfoRequestReceiver;

public interface ListenForInfoRequestCommand {
    void listen(InfoRequestReceiver receiver);
}
