/*
 * Runs the logic layer's login calls off the calling thread. Each execute overload wraps a single
 * LoginReceiver.login call in a one-shot AsyncTask that has no progress or result.
 */
package nl.cyrator.ui.activities.login.commands;

import android.os.AsyncTask;

import nl.cyrator.logic.screens.login.commands.AutoLoginCommand;
import nl.cyrator.logic.screens.login.receivers.LoginReceiver;
import nl.cyrator.ui.activities.login.AndroidLoginScreen;

public class AndroidAutoLoginCommand implements AutoLoginCommand {

	private final AndroidLoginScreen screen;

	public AndroidAutoLoginCommand(final AndroidLoginScreen screen) {
		this.screen = screen;
	}

	/**
	 * Starts the task and returns at once. Because doInBackground runs on a worker thread, the
	 * receiver has to post any view changes to the UI thread itself.
	 */
	@Override
	public void execute(final LoginReceiver receiver, final String loginCode, final String email) {
		new AsyncTask<Void, Void, Void>() {

			@Override
			protected Void doInBackground(final Void... params) {
				receiver.login(loginCode, email);
				return null;
			}

		}.execute();
	}

	/**
	 * Follows the same pattern as the code-and-email overload, but for the single-token login
	 * call.
	 */
	@Override
	public void execute(final LoginReceiver receiver, final String sessionToken) {
		new AsyncTask<Void, Void, Void>() {

			@Override
			protected Void doInBackground(final Void... params) {
				receiver.login(sessionToken);
				return null;
			}

		}.execute();
	}

}
