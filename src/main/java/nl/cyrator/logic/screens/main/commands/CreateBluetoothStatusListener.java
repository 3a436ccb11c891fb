package nl.cyrator.logic.screens.main.commands;

/**
 * Command used for creating a bluetooth status listener.
 */
public interface CreateBluetoothStatusListener {

    /**
     * Registers a listener for bluetooth status changes.
     */
    void create();
}
