/*
 * Forwards taps on the login screen's no-code view to NewCodeReceiver.request, which leaves the
 * response to the logic layer.
 */
package nl.cyrator.ui.activities.login.commands;

import android.view.View;

import nl.cyrator.logic.screens.login.commands.ListenForNewCodeCommand;
import nl.cyrator.logic.screens.login.receivers.NewCodeReceiver;
import nl.cyrator.ui.R;
import nl.cyrator.ui.activities.login.AndroidLoginScreen;

public class AndroidListenForNewCodeCommand implements ListenForNewCodeCommand {
	private final AndroidLoginScreen screen;

	public AndroidListenForNewCodeCommand(final AndroidLoginScreen screen) {
		this.screen = screen;
	}

	@Override
	public void listen(final NewCodeReceiver receiver) {
		screen.findViewById(R.id.login_no_code).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View view) {
				// Android delivers clicks on the UI thread. The receiver gets no view or screen
				// data, only the call.
				receiver.request();
			}
		});
	}
}
