/*
 * Lets the screen logic register its ActivePageReceiver. listen stores the receiver on the content
 * fragment, which calls it with its page on each resume. A later call replaces the earlier
 * receiver.
 */
package nl.cyrator.ui.activities.content.commands;

import nl.cyrator.logic.screens.content.commands.InvitadoListenForActivePageCommand;
import nl.cyrator.logic.screens.content.receivers.ActivePageReceiver;
import nl.cyrator.ui.activities.content.AndroidContentScreen;

public class AndroidActivePageReceiverCommand implements InvitadoListenForActivePageCommand
{
	private final AndroidContentScreen screen;

	public AndroidActivePageReceiverCommand(AndroidContentScreen screen)
	{
		this.screen = screen;
	}

	@Override
	public void listen(ActivePageReceiver receiver)
	{
		screen.setActiveReceiver(receiver);
	}
}
