package nl.cyrator.logic.screens.main.receivers;

/**
 * Callback that gets executed by the MenuRefreshReceiver when the refeshing of the menu has been completed
 * 
 */
public interface MenuRefreshReceiverCallback {

    /**
     * Gets executed when the refreshing has finished
     */
    public void run();
    
}
