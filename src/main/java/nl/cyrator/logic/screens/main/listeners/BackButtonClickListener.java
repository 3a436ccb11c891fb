package nl.cyrator.logic.screens.main.listeners;

/**
 * Clickreceiver for the back button on the header bar
 * 
 */
public interface BackButtonClickListener {

    /**
     * Method that gets executed when the back button has been clicked
     */
    public void clicked();
    
}
