package nl.cyrator.logic.screens.main.commands;

/**
 * Command to be executed when the back-button is clicked.
 */
public interface BackButtonCommand {

    /**
     * Invoked when the back button is pressed.
     */
    void clicked();
}
