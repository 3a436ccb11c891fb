/*
 * Shows the disclaimer by starting InfoActivity with the supplied title, content and theming as
 * extras, then fading between the screens.
 */
package nl.cyrator.ui.activities.login.commands;

import android.content.Intent;

import nl.cyrator.logic.screens.login.InfoScreenTheming;
import nl.cyrator.logic.screens.login.commands.MoveToDisclaimerCommand;
import nl.cyrator.ui.activities.info.InfoActivity;
import nl.cyrator.ui.activities.login.AndroidLoginScreen;

public class AndroidMoveToDisclaimerCommand implements MoveToDisclaimerCommand {

	private final AndroidLoginScreen screen;

	public AndroidMoveToDisclaimerCommand(final AndroidLoginScreen screen) {
		this.screen = screen;
	}

	@Override
	public void go(final String title, final String content, final InfoScreenTheming theming) {
		final Intent intent = new Intent(screen, InfoActivity.class);
		// Uses the same extra keys as the about and privacy commands, so InfoActivity can read all
		// three with one set of keys.
		intent.putExtra("content", content);
		intent.putExtra("title", title);
		intent.putExtra("theming", theming);
		screen.startActivity(intent);
		// Called after startActivity; the override applies to the transition that has just been
		// started.
		screen.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
	};

}
