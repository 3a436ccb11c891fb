package nl.cyrator.logic.messagebus;

import java.io.Serializable;

/**
 * This will listen to messages delivered by the message bus. You can determine your registration status
 * by the getKey method. The type of message send is very important.
 * <p/>
 * By using general typing we can ensure that only methods we are interested in, are retrieved.
 * <p/>
 * Do note that when a message is passed to this, a listener will be based on its key and its type.
 * However. The listeners which are not listening to this type will not be called, even though they share the same key!
 */
public interface MessageBusListener extends Serializable {

    /**
     * Your callback method. Make sure that this callback function does not contain too much logic.
     * Also, the garbage collector might remove an item if and when you store objects in weakreference maps.
     * So, make sure that whenever you work with any outer object reference, that you test that object first.
     * <p/>
     * In a sense must this function return quickly (within milliseconds) and the specific type should be called
     * for the specific item listener.
     */
    public void callback(Message message);

    /**
     * The callback function, MUST be uniquely identifiable with a unique key.
     * Example: Simple Integer or a URL such as myclass/this/file.php/CallbackFunction
     * Do note that if you do not register with an unique key, you risk the call to your function will
     * be overwritten by other callbacks. Certainly take caution for the private classes that listen onto them.
     */
    public Object getKey();

    /**
     * Returns the expected message type.
     *
     * @return
     */
    public String getType();
}
