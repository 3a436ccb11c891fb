/*
 * A single show() call for the login loading state, with no arguments.
 */
package nl.cyrator.logic.screens.login.commands;

public interface ShowLoadingLoginCommand {
    void show();
}
