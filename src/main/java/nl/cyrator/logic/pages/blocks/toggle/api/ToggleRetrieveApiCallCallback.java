/*
 * Runnable whose state field is filled by setState before run() reads it.
 */
package nl.cyrator.logic.pages.blocks.toggle.api;

public abstract class ToggleRetrieveApiCallCallback implements Runnable {
    protected boolean state;

    public void setState(boolean state) {
        this.state = state;
    }
}
