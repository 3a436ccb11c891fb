package nl.cyrator.ui.activities.profile.listeners;

import android.view.View;

import nl.cyrator.logic.screens.profile.receivers.ProfileChangeReceiver;
import nl.cyrator.ui.activities.profile.ProfileActivity;

/**
 * This {@link View.OnClickListener} performs a close operation on the profile
 * screen in Android.
 * 
 */
public class ProfileCloseClickListener implements View.OnClickListener {

	/**
	 * The {@link ProfileActivity} that is represented by the close button;
	 * required in order to close the keyboard if it is open.
	 */
	private final ProfileActivity activity;

	/**
	 * The {@link ProfileChangeReceiver} to call when the user click the close
	 * button.
	 */
	private final ProfileChangeReceiver receiver;

	/**
	 * Instantiates this {@link ProfileCloseClickListener} with a reference to
	 * it's {@link ProfileActivity} and the {@link ProfileChangeReceiver} that
	 * handles the close operation.
	 * 
	 * @param activity
	 *            the {@link ProfileActivity} that is represented by the close
	 *            button; required in order to close the keyboard if it is open
	 * @param receiver
	 *            the {@link ProfileChangeReceiver} to call when the user click
	 *            the close button
	 */
	public ProfileCloseClickListener(ProfileActivity activity,
			ProfileChangeReceiver receiver) {
		// Both references are kept for the life of the listener and are not checked for null here.
		this.activity = activity;
		this.receiver = receiver;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(View paramView) {
		// The keyboard is closed before the receiver runs, so it is hidden before the receiver
		// acts on the screen.
		activity.closeKeyboard();
		// Closing is handed to the receiver; this listener only passes the click on and never
		// finishes the activity itself.
		receiver.close();
	}
}
