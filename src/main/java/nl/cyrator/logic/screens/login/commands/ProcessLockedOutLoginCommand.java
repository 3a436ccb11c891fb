/*
 * A single process() call handling a locked-out login, with no arguments or result.
 */
package nl.cyrator.logic.screens.login.commands;

public interface ProcessLockedOutLoginCommand {
    void process();
}
