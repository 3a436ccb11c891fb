/*
 * Brings the login form back after a locked-out login and shows the locked-out label. The work is
 * posted to the UI thread, where a SequentialAnimation first removes the loading view in one
 * ParallelAnimation. A second ParallelAnimation then makes the form fields, the buttons, the info
 * view and the containers visible, and animates the login box height.
 */
package nl.cyrator.ui.activities.login.commands;

import nl.cyrator.logic.screens.login.commands.ProcessLockedOutLoginCommand;
import nl.cyrator.ui.R;
import nl.cyrator.ui.activities.login.AndroidLoginScreen;
import nl.cyrator.ui.animations.NoopCallback;
import nl.cyrator.ui.animations.gone.GoneAnimation;
import nl.cyrator.ui.animations.height.HeightAnimation;
import nl.cyrator.ui.animations.parallel.ParallelAnimation;
import nl.cyrator.ui.animations.sequential.SequentialAnimation;
import nl.cyrator.ui.animations.visible.VisibleAnimation;

public class AndroidProcessLockoutLoginCommand implements ProcessLockedOutLoginCommand {

	private final AndroidLoginScreen screen;

	public AndroidProcessLockoutLoginCommand(final AndroidLoginScreen screen) {
		this.screen = screen;
	}

	@Override
	public void process() {
		// Views may only be changed on the UI thread, and process may be reached from another
		// thread, so the animation is built and started inside runOnUiThread.
		screen.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				// Uses the same view set as the failed-login command, except that lockedOutLabel
				// takes the place of login_error. AndroidShowLoadingLoginCommand hides both
				// labels, so a new attempt starts without either one.
				SequentialAnimation animation = new SequentialAnimation( //
						new ParallelAnimation( //
								new GoneAnimation(screen.findViewById(R.id.login_loading))), //
						new ParallelAnimation( //
								new VisibleAnimation(screen.findViewById(R.id.lockedOutLabel)), //
								new VisibleAnimation(screen.findViewById(R.id.login_codeinputwrapper)), //
								new VisibleAnimation(screen.findViewById(R.id.login_emailinputwrapper)), //
								new VisibleAnimation(screen.findViewById(R.id.login_button)), //
								new VisibleAnimation(screen.findViewById(R.id.login_no_code)), //
								new VisibleAnimation(screen.findViewById(R.id.info)), //
								new VisibleAnimation(screen.findViewById(R.id.backgroundContainer)), //
								new VisibleAnimation(screen.findViewById(R.id.bottomContainer)), //
								new VisibleAnimation(screen.findViewById(R.id.login_text)),
								new HeightAnimation(screen.findViewById(R.id.login_box))));
				// NoopCallback is passed because nothing depends on the animation finishing.
				animation.execute(new NoopCallback());
			}
		});
	}
}
