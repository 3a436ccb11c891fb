package nl.cyrator.logic.menu.stores;

import nl.cyrator.logic.menu.AdditionalMenuItem;
import nl.cyrator.logic.menu.MenuItemCollection;

/**
 * Part of the menu feature. This class will be used to retrieve the currently saved MenuItemCollection.
 */
public interface MenuStore {

    /*
     * Retrieves a MenuItemCollection from the store.
     *
     * @return NULL if the item could not be processed
     */
    public MenuItemCollection retrieve();

    /*
     * Reload a MenuItemCollection from the store.
     *
     * @return NULL if the item could not be processed
     */
    public MenuItemCollection reload();


    /*
    * Retrieves the logout menu item
    *
    * @return AdditionalMenuItem
    * */
    public AdditionalMenuItem retrieveLogoutItem();


    /*
    * Retrieves the edit profile menu item
    *
    * @return AdditionalMenuItem
    * */
    public AdditionalMenuItem retrieveEditProfile();
}
