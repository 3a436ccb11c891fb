/*
 * Opens InfoActivity from the login screen with a fade transition, passing the given title,
 * content and theming as intent extras.
 */
package nl.cyrator.ui.activities.login.commands;

import android.content.Intent;

import nl.cyrator.logic.screens.login.InfoScreenTheming;
import nl.cyrator.logic.screens.login.commands.MoveToAboutCommand;
import nl.cyrator.ui.activities.info.InfoActivity;
import nl.cyrator.ui.activities.login.AndroidLoginScreen;

public class AndroidMoveToAboutCommand implements MoveToAboutCommand {

	private final AndroidLoginScreen screen;

	public AndroidMoveToAboutCommand(final AndroidLoginScreen screen) {
		this.screen = screen;
	}

	@Override
	public void go(final String title, final String content, final InfoScreenTheming theming) {
		final Intent intent = new Intent(screen, InfoActivity.class);
		// The keys content, title and theming must match the keys InfoActivity reads. putExtra
		// only compiles for theming if InfoScreenTheming is Serializable or Parcelable.
		intent.putExtra("content", content);
		intent.putExtra("title", title);
		intent.putExtra("theming", theming);
		screen.startActivity(intent);
		// Must follow startActivity so that the fade pair replaces the default transition for that
		// launch.
		screen.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
	};

}
