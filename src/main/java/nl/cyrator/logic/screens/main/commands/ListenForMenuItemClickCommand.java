package nl.cyrator.logic.screens.main.commands;

import nl.cyrator.logic.screens.main.receivers.MenuItemClickReceiver;

/**
 * Interface describing the behavior to listen to MenuItem-clicks.
 */
public interface ListenForMenuItemClickCommand {


    /**
     * Binds the receiver to menu item clicks.
     */
    void listen(MenuItemClickReceiver receiver);
}
