/*
 * Wires the login screen's about, disclaimer and privacy text views to a single shared
 * InfoRequestClickListener. That listener forwards taps to the given InfoRequestReceiver.
 */
package nl.cyrator.ui.activities.login.commands;

import android.widget.TextView;

import nl.cyrator.logic.screens.login.commands.ListenForInfoRequestCommand;
import nl.cyrator.logic.screens.login.receivers.InfoRequestReceiver;
import nl.cyrator.ui.R;
import nl.cyrator.ui.activities.login.AndroidLoginScreen;
import nl.cyrator.ui.activities.login.listeners.InfoRequestClickListener;

public class AndroidListenForInfoRequestCommand implements ListenForInfoRequestCommand {

	private final AndroidLoginScreen screen;

	public AndroidListenForInfoRequestCommand(final AndroidLoginScreen screen) {
		this.screen = screen;
	}

	@Override
	public void listen(final InfoRequestReceiver receiver) {
		// One listener instance is shared by all three views.
		final InfoRequestClickListener listener = new InfoRequestClickListener(receiver);

		// A view is wired only when its getText() result passes the != "" check. A view that fails
		// the check keeps whatever click handler it already had.
		if(((TextView) screen.findViewById(R.id.about)).getText() != "") {
			screen.findViewById(R.id.about).setOnClickListener(listener);
		}
		if(((TextView) screen.findViewById(R.id.disclaimer)).getText() != "") {
			screen.findViewById(R.id.disclaimer).setOnClickListener(listener);
		}
		if(((TextView) screen.findViewById(R.id.privacy)).getText() != "") {
			screen.findViewById(R.id.privacy).setOnClickListener(listener);
		}
	}

}
