/*
 * Shows or hides the login screen's offline label. hide uses GONE, so the label gives up its
 * layout space instead of leaving a blank gap.
 */
package nl.cyrator.ui.activities.login.commands;

import android.view.View;

import nl.cyrator.logic.screens.login.commands.OfflineStatusCommand;
import nl.cyrator.ui.R;
import nl.cyrator.ui.activities.login.AndroidLoginScreen;

public class AndroidOfflineStatusCommand implements OfflineStatusCommand {
	private AndroidLoginScreen screen;

	public AndroidOfflineStatusCommand(AndroidLoginScreen screen) {
		this.screen = screen;
	}

	@Override
	public void display() {
		// Touches the view directly without a runOnUiThread hop, so callers must already be on the
		// UI thread.
		screen.findViewById(R.id.offlineLabel).setVisibility(View.VISIBLE);
	}

	@Override
	public void hide() {
		screen.findViewById(R.id.offlineLabel).setVisibility(View.GONE);
	}
}
