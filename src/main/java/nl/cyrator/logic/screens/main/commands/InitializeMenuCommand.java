/*
 * Lets logic toggle the menu, fill it with items, and receive refresh requests.
 */
package nl.cyrator.logic.screens.main.commands;

import nl.cyrator.logic.menu.AdditionalMenuItem;
import nl.cyrator.logic.menu.MenuItemCollection;
import nl.cyrator.logic.screens.main.receivers.MenuRefreshReceiver;

/**
 * Command used for initializing the menu (if needed).
 */
public interface InitializeMenuCommand {

    void toggleMenu();

    /**
     * An extra item may be null: the menu update task passes null when the menu provider gives no
     * edit-profile item.
     */
    void showMenuItems(MenuItemCollection collection, AdditionalMenuItem... extraItems);

    void listenForRefresh(MenuRefreshReceiver receiver);

}
