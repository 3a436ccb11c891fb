/*
 * Takes a login receiver to listen with for anonymous login.
 */
package nl.cyrator.logic.screens.login.commands;

import nl.cyrator.logic.screens.login.receivers.LoginReceiver;

public interface ListenForAnonymousLoginCommand {
    void listen(LoginReceiver receiver);
}
