/*
 * Registers a receiver wrapping the ContentScreen; called first in onCreate.
 */
package nl.cyrator.logic.screens.content.commands;

import nl.cyrator.logic.screens.content.receivers.ActivePageReceiver;

public interface InvitadoListenForActivePageCommand {

    void listen(ActivePageReceiver receiver);

}
