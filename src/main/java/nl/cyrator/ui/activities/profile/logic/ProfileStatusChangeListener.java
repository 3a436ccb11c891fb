package nl.cyrator.ui.activities.profile.logic;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import nl.cyrator.logic.guests.Guest;
import nl.cyrator.logic.guests.Property;
import nl.cyrator.logic.screens.profile.listeners.OnProfileStatusChangeListener;
import nl.cyrator.logic.settings.Settings;
import nl.cyrator.logic.theming.InvitadoColor;
import nl.cyrator.ui.R;
import nl.cyrator.ui.activities.profile.ProfileActivity;

/**
 * The {@link OnProfileStatusChangeListener} that acts upon it's various
 * profile-related events. Shows "LOADING" message, "ERROR" or "SUCCESFUL", etc.
 * 
 */
public class ProfileStatusChangeListener implements
		OnProfileStatusChangeListener {

	/**
	 * The {@link ProfileActivity} that represents this
	 * {@link ProfileStatusChangeListener}.
	 */
	private final ProfileActivity activity;

	/**
	 * Value indicating whether the guest wanted to be remembered the previous
	 * time.
	 */
	private boolean oldRemember = false;

	/**
	 * Instantiates this {@link ProfileStatusChangeListener}.
	 * 
	 * @param activity
	 *            the {@link ProfileActivity} that represents this
	 *            {@link ProfileStatusChangeListener}
	 */
	public ProfileStatusChangeListener(ProfileActivity activity) {
		this.activity = activity;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see nl.cyrator.logic.screens.profile.listeners.OnProfileStatusChangeListener#onChangeLoading()
	 */
	@Override
	public void onChangeLoading() {
		View v = activity.findViewById(R.id.profile_loader);
		v.setVisibility(View.VISIBLE);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see nl.cyrator.logic.screens.profile.listeners.OnProfileStatusChangeListener#onChangeSuccessful(nl.cyrator.logic.guests.Guest,
	 * java.lang.String, boolean)
	 */
	@Override
	public void onChangeSuccessful(final Guest guest, final String message,
			final boolean remember) {

		((TextView) activity.findViewById(R.id.profile_success_label))
				.setText(message);
		// The success label is filled before its container is shown, so the old text never shows.
		activity.findViewById(R.id.profile_success_container).setVisibility(
				View.VISIBLE);

		// The Handler is bound to the looper of the calling thread, so this callback has to come
		// in on the UI thread. The message stays visible for 1500 ms before the result is sent
		// back.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				Intent r = new Intent();
				// The name and company are looked up through property keys stored in Settings, so
				// the values depend on how those keys are configured.
				r.putExtra("name",
						guest.getValue(Settings.get("name_property")));
				r.putExtra("company",
						guest.getValue(Settings.get("company_property")));
				r.putExtra("image", guest.getProfileImage());
				// The result code 1 and the extras "name", "company" and "image" are what the
				// calling screen reads to update itself.
				activity.setResult(1, r);
				activity.finish();
			}

		}, 1500);

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see nl.cyrator.logic.screens.profile.listeners.OnProfileStatusChangeListener#onChangeError(java.lang.String,
	 * java.lang.String, java.lang.String,
	 * nl.cyrator.logic.theming.InvitadoColor,
	 * nl.cyrator.logic.theming.InvitadoColor)
	 */
	@Override
	public void onChangeError(String status, String messages,
			String buttonTitle, InvitadoColor messageTextColor,
			InvitadoColor buttonTextColor) {
		// --- Hide the loader & show an error message box
		View v = activity.findViewById(R.id.profile_loader);
		// The loader is hidden before the dialog is shown, so the user can retry. The text and
		// button colours that are passed in are not applied.
		v.setVisibility(View.GONE);
		new AlertDialog.Builder(activity)
				.setTitle(status)
				.setMessage(messages)
				.setPositiveButton(buttonTitle,
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int id) {
								dialog.cancel();
							}
						}).show();

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see nl.cyrator.logic.screens.profile.listeners.OnProfileStatusChangeListener#onPropertyMissing(nl.cyrator.logic.guests.Property,
	 * java.lang.String, java.lang.String, java.lang.String,
	 * nl.cyrator.logic.theming.InvitadoColor,
	 * nl.cyrator.logic.theming.InvitadoColor)
	 */
	@Override
	public void onPropertyMissing(Property property, String status,
			String messages, String buttonTitle,
			InvitadoColor messageTextColor, InvitadoColor buttonTextColor) {
		View v = activity.findViewById(R.id.profile_loader);
		// As with a general error, the loader is hidden and the screen stays open for correction.
		v.setVisibility(View.GONE);

		// --- Show the message how you're missing a property
		new AlertDialog.Builder(activity)
				.setTitle(status)
				.setMessage(property.getLabel() + " " + messages)
				.setPositiveButton(buttonTitle,
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int id) {
								dialog.cancel();
							}
						}).show();

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see nl.cyrator.logic.screens.profile.listeners.OnProfileStatusChangeListener#onChangeCancel()
	 */
	@Override
	public void onChangeCancel() {
		// The activity finishes without setting a result, so the caller gets the default result.
		activity.finish();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see nl.cyrator.logic.screens.profile.listeners.OnProfileStatusChangeListener#onChangePassbook(byte[])
	 */
	@Override
	public void onChangePassbook(byte[] data) {
		// The passbook bytes are passed to the activity, which sets up the download button for
		// them.
		activity.listenForPassbookDownload(data);
	}

}
