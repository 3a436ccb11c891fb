/*
 * Holds a message bus and the main screen; listenForRelayMessage has an empty body, so calling it
 * has no effect.
 */
package nl.cyrator.ui.activities.content.commands;

import nl.cyrator.logic.messagebus.MessageBus;
import nl.cyrator.logic.screens.content.commands.RelayMessageBusCommand;
import nl.cyrator.ui.activities.main.AndroidMainScreen;

public class AndroidRelayMessageBusCommand implements RelayMessageBusCommand
{
	private final MessageBus messageBus;
	private final AndroidMainScreen screen;

	public AndroidRelayMessageBusCommand(MessageBus messageBus, AndroidMainScreen screen)
	{
		this.messageBus = messageBus;
		this.screen = screen;
	}

	@Override
	public void listenForRelayMessage()
	{
	}
}
