/*
 * Implements the main screen's message bus relay command for an AndroidMainScreen supplied at
 * construction.
 */
package nl.cyrator.ui.activities.main;

import nl.cyrator.logic.messagebus.Message;
import nl.cyrator.logic.screens.main.commands.MessageBusRelayCommand;

public class AndroidMessageBusRelayCommand implements MessageBusRelayCommand {
	private final AndroidMainScreen screen;

	public AndroidMessageBusRelayCommand(AndroidMainScreen screen) {
		this.screen = screen;
	}

	@Override
	public void relay(Message message) {

	}

}
