/*
 * Goes to the new code screen and takes no arguments.
 */
package nl.cyrator.logic.screens.login.commands;

public interface MoveToNewCodeCommand {
    void go();
}
