/*
 * Two overloads take a login receiver plus either an email and code or a session token.
 */
package nl.cyrator.logic.screens.login.commands;

import nl.cyrator.logic.screens.login.receivers.LoginReceiver;

public interface AutoLoginCommand {
    void execute(LoginReceiver receiver, String email, String code);
    void execute(LoginReceiver receiver, String sessionToken);
}
