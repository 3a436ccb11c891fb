/*
 * Two calls show or hide the offline status on the login screen.
 */
package nl.cyrator.logic.screens.login.commands;

public interface OfflineStatusCommand {
    void display();
    void hide();
}
