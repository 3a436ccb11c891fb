package nl.cyrator.logic.messagebus;

import java.io.Serializable;

/**
 * A message that will be send through the messagebus.
 * You can retrieve a message type, based on which a listener
 * decides whether you are interested in the message.
 */
public interface Message extends Serializable {

    /**
     * Matched case-insensitively against each listener's type when dispatching.
     */
    public String getType();

}
