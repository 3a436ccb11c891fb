package nl.cyrator.logic.screens.main.commands;

/**
 * Command used for asking if the user wants to enable bluetooth.
 */
public interface AskToEnableBluetoothCommand {

    /**
     * Prompts the user to turn on bluetooth.
     */
    void ask();
}
