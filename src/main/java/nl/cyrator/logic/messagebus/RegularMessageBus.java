package nl.cyrator.logic.messagebus;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * This is a simple message bus, based on a weak hashmap.
 */
public class RegularMessageBus implements MessageBus {

    /**
     * Keyed weakly by listener key, so an entry vanishes once nothing else references that key.
     * Transient, so listeners are not serialized and the map starts empty after deserialization.
     */
    private transient Map<Object, MessageBusListener> listenerMap = new WeakHashMap<Object, MessageBusListener>();

    private static final long serialVersionUID = -282723404449311152L;

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        listenerMap = new WeakHashMap<Object, MessageBusListener>();
    }

    /**
     * Registers a new listener.
     *
     * @param listener
     */
    @Override
    public void registerListener(MessageBusListener listener) {
        // A second listener with an equal key replaces the first.
        listenerMap.put(listener.getKey(), listener);
    }


    /**
     * Actually sends the message too all registered callback functions.
     *
     * @param message
     */
    @Override
    public void sendMessage(Message message) {
        for (MessageBusListener listeners : listenerMap.values()) {
            // Only listeners whose type matches, ignoring case, receive the message.
            if (listeners.getType().equalsIgnoreCase(message.getType())) {
                // Is it requested?
                listeners.callback(message);
            }
        }
    }
}
