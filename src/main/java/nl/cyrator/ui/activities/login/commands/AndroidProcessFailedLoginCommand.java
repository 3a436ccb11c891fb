/*
 * Brings the login form back after a failed login and shows the error view. process posts to the
 * UI thread a SequentialAnimation made of two ParallelAnimation groups. The first group removes
 * the loading view. The second group brings back the error view, the inputs, the buttons, the info
 * view and the containers that AndroidShowLoadingLoginCommand hides, and animates the login box
 * height.
 */
package nl.cyrator.ui.activities.login.commands;

import nl.cyrator.logic.screens.login.commands.ProcessFailedLoginCommand;
import nl.cyrator.ui.R;
import nl.cyrator.ui.activities.login.AndroidLoginScreen;
import nl.cyrator.ui.animations.NoopCallback;
import nl.cyrator.ui.animations.gone.GoneAnimation;
import nl.cyrator.ui.animations.height.HeightAnimation;
import nl.cyrator.ui.animations.parallel.ParallelAnimation;
import nl.cyrator.ui.animations.sequential.SequentialAnimation;
import nl.cyrator.ui.animations.visible.VisibleAnimation;

public class AndroidProcessFailedLoginCommand implements ProcessFailedLoginCommand {

	private final AndroidLoginScreen screen;

	public AndroidProcessFailedLoginCommand(AndroidLoginScreen screen) {
		this.screen = screen;
	}

	@Override
	public void process() {
		// process may be called off the UI thread, and views may only be changed on it, so all the
		// work is posted through runOnUiThread.
		screen.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				// The first group holds only login_loading. The second group shows login_error
				// rather than lockedOutLabel, which is the only view that differs from the lockout
				// command. The HeightAnimation on login_box runs alongside the views that
				// reappear.
				SequentialAnimation animation = new SequentialAnimation( //
						new ParallelAnimation( //
								new GoneAnimation(screen.findViewById(R.id.login_loading))), //
						new ParallelAnimation( //
								new VisibleAnimation(screen.findViewById(R.id.login_error)), //
								new VisibleAnimation(screen.findViewById(R.id.login_codeinputwrapper)), //
								new VisibleAnimation(screen.findViewById(R.id.login_emailinputwrapper)), //
								new VisibleAnimation(screen.findViewById(R.id.login_button)), //
								new VisibleAnimation(screen.findViewById(R.id.login_no_code)), //
								new VisibleAnimation(screen.findViewById(R.id.info)), //
								new VisibleAnimation(screen.findViewById(R.id.backgroundContainer)), //
								new VisibleAnimation(screen.findViewById(R.id.bottomContainer)), //
								new VisibleAnimation(screen.findViewById(R.id.login_text)),
								new HeightAnimation(screen.findViewById(R.id.login_box))));
				// NoopCallback is passed because no later step waits on the animation.
				animation.execute(new NoopCallback());
			}

		});
	}

}
