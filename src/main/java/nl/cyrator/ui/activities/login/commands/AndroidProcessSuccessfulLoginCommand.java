/*
 * After a successful login, starts AndroidLoadingScreen from the login screen with a fade
 * transition in place of the default one.
 */
package nl.cyrator.ui.activities.login.commands;

import android.content.Intent;

import nl.cyrator.logic.screens.login.commands.ProcessSuccessfulLoginCommand;
import nl.cyrator.ui.activities.loading.AndroidLoadingScreen;
import nl.cyrator.ui.activities.login.AndroidLoginScreen;

public class AndroidProcessSuccessfulLoginCommand implements ProcessSuccessfulLoginCommand {

	private final AndroidLoginScreen screen;

	public AndroidProcessSuccessfulLoginCommand(final AndroidLoginScreen screen) {
		this.screen = screen;
	}

	@Override
	public void process() {
		Intent intent = new Intent(screen, AndroidLoadingScreen.class);
		screen.startActivity(intent);
		// The fade pair must follow startActivity to apply to that launch.
		screen.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
	}

}
