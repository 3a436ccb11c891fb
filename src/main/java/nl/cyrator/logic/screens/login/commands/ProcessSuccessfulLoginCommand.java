/*
 * A single process() call handling a successful login, with no arguments or result.
 */
package nl.cyrator.logic.screens.login.commands;

public interface ProcessSuccessfulLoginCommand {
    void process();
}
