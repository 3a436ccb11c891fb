package nl.cyrator.logic.screens.main.commands;

/**
 * Command to go to the profile-screen
 */
public interface MoveToProfileCommand {

    /**
     * Navigates to the profile screen.
     */
    void go();
}
