/*
 * Callbacks that InternetMonitor calls on each change and once on registration.
 */
package nl.cyrator.logic.connectivity;

public interface InternetStatusListener {
     void gotConnected();
     void gotDisconnected();
}
