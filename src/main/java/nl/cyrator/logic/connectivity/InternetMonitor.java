/*
 * Holds an online flag, which starts false, and passes each change on to registered listeners.
 * gotConnected and gotDisconnected set the flag and then call every listener in the order they
 * were added. A listener added later is told the current state first.
 */
package nl.cyrator.logic.connectivity;

import java.util.ArrayList;
import java.util.List;

public class InternetMonitor {
    private boolean online;
    private List<InternetStatusListener> listeners = new ArrayList<>();

    public boolean online() {
        return online;
    }

    public boolean offline() {
        return !online();
    }

    /**
     * Changes the flag without telling any listener, unlike gotConnected and gotDisconnected.
     */
    public void setStatus(boolean status) {
        this.online = status;
    }

    public void gotConnected() {
        this.online = true;
        for (InternetStatusListener listener : listeners) {
            listener.gotConnected();
        }
    }

    public void gotDisconnected() {
        this.online = false;
        for (InternetStatusListener listener : listeners) {
            listener.gotDisconnected();
        }
    }

    /**
     * Adds an InternetStatusListener.
     * The listener is immediately told the current status.
     *
     * @param listener The InternetStatusListener to be added
     */
    public void addInternetStatusListener(InternetStatusListener listener) {
        // A new listener learns the current state before it is added, so it need not wait for the
        // next change.
        if (this.online()) {
            listener.gotConnected();
        } else {
            listener.gotDisconnected();
        }

        listeners.add(listener);
    }

    public void removeInternetStatusListener(InternetStatusListener listener) {
        // Removal goes by the listener's equals, and a listener that was never added is ignored.
        listeners.remove(listener);
    }
}
