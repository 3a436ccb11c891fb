/*
 * Hooks the login screen's login button to a LoginClickListener built from the screen and the
 * receiver. A tap on the button is what hands a login attempt to the logic layer.
 */
package nl.cyrator.ui.activities.login.commands;

import nl.cyrator.logic.screens.login.commands.ListenForLoginCommand;
import nl.cyrator.logic.screens.login.receivers.LoginReceiver;
import nl.cyrator.ui.R;
import nl.cyrator.ui.activities.login.AndroidLoginScreen;
import nl.cyrator.ui.activities.login.listeners.LoginClickListener;

public class AndroidListenForLoginCommand implements ListenForLoginCommand {

	private final AndroidLoginScreen screen;

	public AndroidListenForLoginCommand(final AndroidLoginScreen screen) {
		this.screen = screen;
	}

	@Override
	public void listen(final LoginReceiver receiver) {
		// Calling listen again replaces the button's earlier listener, because a view holds only
		// one OnClickListener.
		screen.findViewById(R.id.login_button).setOnClickListener(new LoginClickListener(screen, receiver));
	}

}
