/*
 * Routes clicks from the about, disclaimer and privacy views to the matching navigation call on
 * the receiver, and a click from any other view id falls through the switch and does nothing.
 */
package nl.cyrator.ui.activities.login.listeners;

import android.view.View;

import nl.cyrator.logic.screens.login.receivers.InfoRequestReceiver;
import nl.cyrator.ui.R;

public class InfoRequestClickListener implements View.OnClickListener{
	private final InfoRequestReceiver receiver;

	public InfoRequestClickListener(InfoRequestReceiver receiver) {
		this.receiver = receiver;
	}

	@Override
	public void onClick(View view) {
		switch(view.getId()){
		case R.id.about:
			this.receiver.moveToAbout();
			break;
		case R.id.disclaimer:
			this.receiver.moveToDisclaimer();
			break;
		case R.id.privacy:
			this.receiver.moveToPrivacy();
			break;
		
		}
	}
}
