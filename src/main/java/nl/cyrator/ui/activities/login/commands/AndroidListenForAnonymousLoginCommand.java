/*
 * Adapts the logic layer's ListenForAnonymousLoginCommand to the Android login screen and keeps
 * the screen it was built with.
 */
package nl.cyrator.ui.activities.login.commands;

import nl.cyrator.logic.screens.login.commands.ListenForAnonymousLoginCommand;
import nl.cyrator.logic.screens.login.receivers.LoginReceiver;
import nl.cyrator.ui.activities.login.AndroidLoginScreen;

public class AndroidListenForAnonymousLoginCommand implements ListenForAnonymousLoginCommand {

	/**
	 * Set once in the constructor; every command in this package holds the screen passed to it.
	 */
	private final AndroidLoginScreen screen;

	public AndroidListenForAnonymousLoginCommand(final AndroidLoginScreen screen) {
		this.screen = screen;
	}

	@Override
	public void listen(final LoginReceiver receiver) {
		// Not implemented
	}

}
