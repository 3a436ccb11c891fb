/*
 * Opens the URL stored under the no_code_url setting in whichever app handles ACTION_VIEW for that
 * URI.
 */
package nl.cyrator.ui.activities.login.commands;

import android.content.Intent;
import android.net.Uri;

import nl.cyrator.logic.screens.login.commands.MoveToNewCodeCommand;
import nl.cyrator.logic.settings.Settings;
import nl.cyrator.ui.activities.login.AndroidLoginScreen;

public class AndroidMoveToNewCodeCommand implements MoveToNewCodeCommand {
	private final AndroidLoginScreen screen;

	public AndroidMoveToNewCodeCommand(final AndroidLoginScreen screen) {
		this.screen = screen;
	}

	@Override
	public void go() {
		// If no installed app can handle the parsed URI, startActivity throws
		// ActivityNotFoundException.
		final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(Settings.get("no_code_url")));
		screen.startActivity(intent);
	};
}
