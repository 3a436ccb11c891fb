package nl.cyrator.ui.activities.profile.listeners;

import android.view.View;

import nl.cyrator.logic.screens.profile.receivers.ProfileChangeReceiver;
import nl.cyrator.ui.activities.profile.ProfileActivity;

/**
 * This {@link View.OnClickListener} performs a save operation on the profile
 * screen in Android.
 * 
 */
public class ProfileSaveClickListener implements View.OnClickListener {

	/**
	 * The {@link ProfileActivity} that is represented by the "save changes"
	 * button; required in order to close the keyboard.
	 */
	private final ProfileActivity activity;

	/**
	 * The {@link ProfileChangeReceiver} to call when the user click the save
	 * button.
	 */
	private final ProfileChangeReceiver receiver;

	/**
	 * Instantiates this {@link ProfileSaveClickListener} with a reference to
	 * it's {@link ProfileActivity} and the {@link ProfileChangeReceiver} that
	 * handles the save operation.
	 * 
	 * @param activity
	 *            the {@link ProfileActivity} that is represented by the "save
	 *            changes" button
	 * @param receiver
	 *            the {@link ProfileChangeReceiver} to call when the user click
	 *            the save button
	 */
	public ProfileSaveClickListener(ProfileActivity activity,
			ProfileChangeReceiver receiver) {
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
		// The keyboard is closed first so it is hidden before the save starts.
		activity.closeKeyboard();
		// The activity is passed on so the receiver can work with the screen that holds the edited
		// values.
		receiver.save(activity);
	}
}
