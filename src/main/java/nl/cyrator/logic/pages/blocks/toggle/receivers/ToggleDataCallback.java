/*
 * Runnable callback given an error flag and message through setResponse, which ToggleApiCall calls
 * just before run().
 */
package nl.cyrator.logic.pages.blocks.toggle.receivers;

public abstract class ToggleDataCallback implements Runnable {
    protected boolean error;
    protected String message;

    public void setResponse(boolean error, String message){
        this.error = error;
        this.message = message;
    }
}
