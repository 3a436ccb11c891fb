package nl.cyrator.logic.screens.main.listeners;

/**
 * Listener for activity state of the main screen (active or inactive)
 * 
 */
public interface MainScreenActiveListener {

    /**
     * Gets executed when the app has been started to check the current state of the main screen
     * 
     * @param active whether the screen is active
     */
    public void initialState(boolean active);
    
    /**
     * Gets executed when the screen becomes active
     */
    public void becameActive();
    
    /**
     * Gets executed when the screen becomes inactive
     */
    public void becameInActive();

}
