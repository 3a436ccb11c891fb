package nl.cyrator.logic.messagebus;

import java.io.Serializable;

/**
 * A message bus is a central object that allows for simple broadcasting of messages which other objects may
 * recieve. For simplified callback functions, do note when passing listeners to the message bus that you uses
 * a WeakRefereneHashMap or a WeakHashMap.
 */
public interface MessageBus extends Serializable {

    /**
     * Registers a new listener. You must make sure that the listener uses a weak hashmap as storage, so the listener
     * itself will be deleted when needed.
     *
     * @param listener
     */
    public void registerListener(MessageBusListener listener);


    /**
     * Sends a message through the messagebus. You can receive this message by registering yourself as a
     * message bus listener.
     *
     * @param message
     */
    public void sendMessage(Message message);

}
