/*
 * Puts the login screen back into its input state without animation. On the UI thread it clears
 * the code and email fields and hides the error and loading views. It then makes the prompt text,
 * the inputs, the buttons, the info view and the containers visible.
 */
package nl.cyrator.ui.activities.login.commands;

import android.view.View;
import android.widget.EditText;

import nl.cyrator.logic.screens.login.commands.ResetLoginCommand;
import nl.cyrator.ui.R;
import nl.cyrator.ui.activities.login.AndroidLoginScreen;

public class AndroidResetLoginCommand implements ResetLoginCommand {

	private final AndroidLoginScreen screen;

	public AndroidResetLoginCommand(final AndroidLoginScreen screen) {
		this.screen = screen;
	}

	@Override
	public void reset() {
		// The body changes views, and reset may be called from a non-UI thread, so the work is
		// posted to the UI thread.
		screen.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				final EditText codeInput = (EditText) screen.findViewById(R.id.login_codeinput);
				final EditText emailInput = (EditText) screen.findViewById(R.id.login_emailinput);
				// Both inputs are emptied, so the next attempt starts from blank fields.
				codeInput.setText("");
				emailInput.setText("");

				// These setVisibility calls take effect at once, unlike the animated commands that
				// move between the same states.
				screen.findViewById(R.id.login_error).setVisibility(View.GONE);
				screen.findViewById(R.id.login_loading).setVisibility(View.GONE);
				screen.findViewById(R.id.login_text).setVisibility(View.VISIBLE);
				screen.findViewById(R.id.login_text).setVisibility(View.VISIBLE);
				screen.findViewById(R.id.login_codeinputwrapper).setVisibility(View.VISIBLE);
				screen.findViewById(R.id.login_emailinputwrapper).setVisibility(View.VISIBLE);
				screen.findViewById(R.id.login_button).setVisibility(View.VISIBLE);
				screen.findViewById(R.id.login_no_code).setVisibility(View.VISIBLE);

				// The background, the bottom container and the info view are restored as well,
				// since the loading command removes them.
				screen.findViewById(R.id.backgroundContainer).setVisibility(View.VISIBLE);
				screen.findViewById(R.id.bottomContainer).setVisibility(View.VISIBLE);
				screen.findViewById(R.id.info).setVisibility(View.VISIBLE);
			}

		});
	}

}
