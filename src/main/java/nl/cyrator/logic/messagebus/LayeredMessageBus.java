package nl.cyrator.logic.messagebus;

/**
 * The Layered message bus is another type of message bus. A message passed to sendMessage is sent
 * to its own registered listeners, and will also trigger its parent message bus and its chain of parent message busses.
 */
public class LayeredMessageBus implements MessageBus {

    private final MessageBus current;
    private final MessageBus parent;

    private static final long serialVersionUID = -7590790853006808784L;

    /**
     * Creates a new message bus with a parent message bus.
     *
     * @param parent
     */
    public LayeredMessageBus(MessageBus parent) {
        // Each layer owns its own listeners; registering here never adds to the parent.
        this.current = new RegularMessageBus();
        this.parent = parent;
    }

    /**
     * Registers a new listener.
     *
     * @param listener
     */
    @Override
    public void registerListener(MessageBusListener listener) {
        current.registerListener(listener);
    }

    /**
     * Actually sends the message too all registered callback functions. It will pass the message even to parent
     * message busses.
     *
     * @param message
     */
    @Override
    public void sendMessage(Message message) {
        // First, send to current layer.
        current.sendMessage(message);

        // Second, send to parent.
        parent.sendMessage(message);
    }
}
