/*
 * Switches the login screen into its loading state. A first ParallelAnimation removes both
 * messages, the prompt text, the inputs, the buttons and the containers, and hides the info view.
 * A second group then shows login_loading and animates the login box height. The failed and
 * lockout commands reverse these changes.
 */
package nl.cyrator.ui.activities.login.commands;

import nl.cyrator.logic.screens.login.commands.ShowLoadingLoginCommand;
import nl.cyrator.ui.R;
import nl.cyrator.ui.activities.login.AndroidLoginScreen;
import nl.cyrator.ui.animations.NoopCallback;
import nl.cyrator.ui.animations.gone.GoneAnimation;
import nl.cyrator.ui.animations.height.HeightAnimation;
import nl.cyrator.ui.animations.invisible.InvisibleAnimation;
import nl.cyrator.ui.animations.parallel.ParallelAnimation;
import nl.cyrator.ui.animations.sequential.SequentialAnimation;
import nl.cyrator.ui.animations.visible.VisibleAnimation;

public class AndroidShowLoadingLoginCommand implements ShowLoadingLoginCommand {

	private final AndroidLoginScreen screen;

	public AndroidShowLoadingLoginCommand(final AndroidLoginScreen screen) {
		this.screen = screen;
	}

	@Override
	public void show() {
		// Views are changed directly without runOnUiThread, so show must be called on the UI
		// thread. login_error and lockedOutLabel are both cleared, so neither message from an
		// earlier attempt remains over the loading view. info is the only view given
		// InvisibleAnimation rather than GoneAnimation.
		SequentialAnimation animation = new SequentialAnimation( //
				new ParallelAnimation( //
						new GoneAnimation(screen.findViewById(R.id.login_error)), //
						new GoneAnimation(screen.findViewById(R.id.lockedOutLabel)), //
						new GoneAnimation(screen.findViewById(R.id.login_text)), //
						new GoneAnimation(screen.findViewById(R.id.login_codeinputwrapper)), //
						new GoneAnimation(screen.findViewById(R.id.backgroundContainer)), //
						new GoneAnimation(screen.findViewById(R.id.login_emailinputwrapper)), //
						new GoneAnimation(screen.findViewById(R.id.login_button)), //
						new GoneAnimation(screen.findViewById(R.id.login_no_code)), //
						new GoneAnimation(screen.findViewById(R.id.bottomContainer)),
						new InvisibleAnimation(screen.findViewById(R.id.info))), //
				new ParallelAnimation( //
						new VisibleAnimation(screen.findViewById(R.id.login_loading)), //
						new HeightAnimation(screen.findViewById(R.id.login_box))));
		// NoopCallback is passed because nothing runs after the animation ends.
		animation.execute(new NoopCallback());
	}

}
