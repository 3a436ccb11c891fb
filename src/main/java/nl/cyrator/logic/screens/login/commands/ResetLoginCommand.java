/*
 * A single reset() call for the login screen, with no arguments or result.
 */
package nl.cyrator.logic.screens.login.commands;

public interface ResetLoginCommand {
    void reset();
}
