package nl.cyrator.logic.screens.main.commands;

/**
 * Command to go to the logout-screen
 */
public interface MoveToLogoutCommand {

    /**
     * Navigates to the logout screen.
     */
    void go();
}
