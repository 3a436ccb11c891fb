/*
 * A single process() call handling a failed login, with no arguments or result.
 */
package nl.cyrator.logic.screens.login.commands;

public interface ProcessFailedLoginCommand {
    void process();
}
