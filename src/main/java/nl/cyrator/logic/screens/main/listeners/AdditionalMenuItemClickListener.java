package nl.cyrator.logic.screens.main.listeners;

/**
 * Listener for additional menu items
 * 
 */
public interface AdditionalMenuItemClickListener {

    /**
     * Method that gets executed when the menu item is clicked
     */
    public void performAction();
    
}
