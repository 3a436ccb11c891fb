/*
 * The Android side of the profile screen: onCreate builds the logic's profile screen with this
 * activity as its UI, and that logic then drives the page through the ProfileUIScreen callbacks.
 * It themes the page, adds one PropertyBlock row per visible property, wires the save, close,
 * e-ticket and more buttons, and reads edits back. The rows hold the edited values; registered
 * rows are kept in blocks, which getNewGuest and setValueForProperty walk. theming must be set
 * before showGuest or propertyClicked runs, and old before getNewGuest.
 */
package nl.cyrator.ui.activities.profile;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import nl.cyrator.logic.InvitadoApplication;
import nl.cyrator.logic.guests.Guest;
import nl.cyrator.logic.guests.GuestFactory;
import nl.cyrator.logic.guests.Property;
import nl.cyrator.logic.screens.profile.ProfileTheming;
import nl.cyrator.logic.screens.profile.ProfileUIScreen;
import nl.cyrator.logic.screens.profile.listeners.MoreButtonClickListener;
import nl.cyrator.logic.screens.profile.receivers.ProfileChangeReceiver;
import nl.cyrator.logic.theming.InvitadoColor;
import nl.cyrator.logic.theming.InvitadoFont;
import nl.cyrator.ui.R;
import nl.cyrator.ui.activities.profile.listeners.ProfileCloseClickListener;
import nl.cyrator.ui.activities.profile.listeners.ProfileDownloadPassbookClickListener;
import nl.cyrator.ui.activities.profile.listeners.ProfileSaveClickListener;
import nl.cyrator.ui.activities.profile.listeners.PropertyClickListener;
import nl.cyrator.ui.activities.profile.logic.ProfileStatusChangeListener;
import nl.cyrator.ui.blocks.AndroidThreadHandler;
import nl.cyrator.ui.logic.images.AndroidImage;
import nl.cyrator.ui.logic.theming.AndroidColor;
import nl.cyrator.ui.logic.theming.AndroidFont;

/**
 * The profile screen, driven by the logic's ProfileScreen: shows the guest's
 * properties, one {@link PropertyBlock} each, lets the guest edit and save
 * them, download the e-ticket and open the "more" page. Started for a result
 * by the main screen; ProfileStatusChangeListener sets that result.
 */
public class ProfileActivity extends FragmentActivity implements ProfileUIScreen {

	/**
	 * Tags the storage permission request made in checkPermissions, so the permission result can
	 * be matched to it.
	 */
	public final static int REQUEST_CODE = 1053;

	/**
	 * The blocks of the editable properties, registered by their
	 * PropertyClickListener.
	 */
	private final List<PropertyBlock> blocks = new ArrayList<PropertyBlock>();

	/**
	 * Set by applyTheme, which the screen calls before showGuest.
	 */
	private ProfileTheming theming;

	/**
	 * The guest as shown; getNewGuest copies it and puts the edited values in.
	 */
	private Guest old;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be in place before the logic starts, because every callback looks up its
		// views by id in it.
		setContentView(R.layout.activity_profile);

		// The screen gets this activity, a thread handler that runs work on this activity's UI
		// thread, and a listener for status changes; calling onCreate on it starts the flow that
		// calls back into this class.
		InvitadoApplication.getInstance().createProfileScreen(this,
				new AndroidThreadHandler(this),
				new ProfileStatusChangeListener(this)).onCreate();
	}

	/**
	 * Hides the soft keyboard of the view that holds focus, if any.
	 */
	public void closeKeyboard() {
		// Without a focused view there is no window token to hide the keyboard from, so nothing is
		// done.
		View view = getCurrentFocus();
		if (view != null) {
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
	}

	/**
	 * The e-ticket is written to the app's external files directory, which
	 * needs no permission from API level 19 on.
	 */
	public boolean hasPermission() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
				|| ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
	}

	/**
	 * Asks for the storage permission when request is true and it is missing;
	 * the guest clicks download again once it is granted.
	 */
	public void checkPermissions(boolean request) {
		// With request false, or with the permission already held, this does nothing.
		if (request && !hasPermission()) {
			ActivityCompat.requestPermissions(this,
					new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE },
					REQUEST_CODE);
		}
	}

	public void registerClickListener(PropertyBlock block) {
		// Rows are kept in registration order; getNewGuest and setValueForProperty only see rows
		// added here.
		blocks.add(block);
	}

	/**
	 * Switches the clicked block between editing and showing, as its listener
	 * says.
	 */
	public void propertyClicked(Property property, PropertyClickListener listener, PropertyBlock block) {
		// The listener tracks the mode: while editing, the row shows its input and the done icon;
		// otherwise it shows its value and the edit icon.
		if (listener.isEditing()) {
			block.edit(theming.getIconDone());
		} else {
			block.show(theming.getIconEdit());
		}
	}

	@Override
	public void setProfileScreenTitle(String title) {
		((TextView) findViewById(R.id.page_title)).setText(title);
	}

	@Override
	public void setSaveProfileButton(String title) {
		((Button) findViewById(R.id.profile_save)).setText(title);
	}

	@Override
	public void setDownloadPassbookButton(String title) {
		((Button) findViewById(R.id.profile_passbook)).setText(title);
	}

	/**
	 * Adds a block for every property that is not hidden; only editable ones
	 * get a click listener.
	 */
	@Override
	public void showGuest(Guest guest) {
		ViewGroup container = (ViewGroup) findViewById(R.id.profile_properties);
		// Rows are added in the guest's key order, after any rows already in the container.
		for (String key : guest.keySet()) {
			Property property = guest.getProperty(key);
			if (property.isHidden()) {
				continue;
			}
			// The root of profile_property must be a PropertyBlock, or this cast throws
			// ClassCastException.
			PropertyBlock block = (PropertyBlock) View.inflate(this, R.layout.profile_property, null);
			// setProperty reads theming, so applyTheme must have run before this point.
			block.setProperty(key, property, theming);
			if (property.isEditable()) {
				// Read-only rows get no listener, so they never enter edit mode.
				block.setOnClickListener(new PropertyClickListener(this, property, block));
			}
			container.addView(block);
		}
	}

	@Override
	public void listenForSave(ProfileChangeReceiver onSuccess, GuestFactory guestFactory, Guest old) {
		// Kept for getNewGuest, which copies it when the guest saves.
		this.old = old;
		findViewById(R.id.profile_save).setOnClickListener(new ProfileSaveClickListener(this, onSuccess));
	}

	@Override
	public void listenForClose(ProfileChangeReceiver onSuccess) {
		findViewById(R.id.profile_close).setOnClickListener(new ProfileCloseClickListener(this, onSuccess));
	}

	@Override
	public void listenForPassbookDownload(byte[] data) {
		// The e-ticket button stays hidden until the logic offers ticket data; that data goes to
		// the button's click listener.
		findViewById(R.id.profile_passbook).setVisibility(View.VISIBLE);
		findViewById(R.id.profile_passbook).setOnClickListener(new ProfileDownloadPassbookClickListener(this, data));
	}

	@Override
	public Guest getNewGuest() {
		// Working on a copy leaves old unchanged. Each registered row then overwrites its own key,
		// and hidden or read-only properties keep their copied values.
		Guest guest = old.copyGuest();
		for (PropertyBlock block : blocks) {
			guest.setValue(block.getKey(), block.getValue());
		}
		return guest;
	}

	@Override
	public void applyTheme(ProfileTheming theming) {
		// Kept for showGuest and propertyClicked, which take the row theming and the edit and done
		// icons from it. Every colour, font and image is cast to its Android class, so the logic
		// must supply Android ones.
		this.theming = theming;

		// page and top bar
		((AndroidColor) theming.getBackground()).applyBackgroundColor(findViewById(R.id.profile_background));
		((AndroidColor) theming.getTopBar()).applyBackgroundColor(findViewById(R.id.profile_top_bar));
		((ImageView) findViewById(R.id.profile_close)).setImageBitmap(((AndroidImage) theming.getCloseIcon()).toBitmap());
		applyText(R.id.page_title, theming.getTopBarText(), theming.getTopbarFont());

		// buttons
		((AndroidColor) theming.getSaveButtonBackgroundColor()).applyBackgroundColor(findViewById(R.id.profile_save));
		applyText(R.id.profile_save, theming.getSaveButtonTextColor(), theming.getSaveButtonFont());
		((AndroidColor) theming.getPassbookBackroundColor()).applyBackgroundColor(findViewById(R.id.profile_passbook));
		applyText(R.id.profile_passbook, theming.getPassbookTextColor(), theming.getPassbookButtonFont());
		((AndroidColor) theming.getMoreButtonBackgroundColor()).applyBackgroundColor(findViewById(R.id.profile_more));
		applyText(R.id.profile_more, theming.getMoreButtonTextColor(), theming.getMorekButtonFont());

		// spinner
		findViewById(R.id.profile_progress).setBackgroundColor(((AndroidColor) theming.getSpinner_shadow()).toAndroidColor());
		((ProgressBar) findViewById(R.id.profile_progress)).getIndeterminateDrawable().setColorFilter(((AndroidColor) theming.getSpinner()).toAndroidColor(), PorterDuff.Mode.MULTIPLY);

		// saved
		((AndroidColor) theming.getSuccess_background()).applyBackgroundColor(findViewById(R.id.profile_success_container));
		((ImageView) findViewById(R.id.profile_success_icon)).setImageBitmap(((AndroidImage) theming.getSuccess_icon()).toBitmap());
		applyText(R.id.profile_success_label, theming.getSuccess_fontColor(), theming.getSuccess_font());
	}

	/**
	 * Sets colour, typeface and size together; setTextSize with a single argument takes the size
	 * in scaled pixels.
	 */
	private void applyText(int id, InvitadoColor color, InvitadoFont font) {
		TextView text = (TextView) findViewById(id);
		text.setTextColor(((AndroidColor) color).toAndroidColor());
		text.setTypeface(((AndroidFont) font).getFont());
		text.setTextSize(((AndroidFont) font).getSize());
	}

	@Override
	public void setMoreButton(String label, final MoreButtonClickListener listener) {
		Button button = (Button) findViewById(R.id.profile_more);
		button.setText(label);
		// The more button stays hidden until the logic gives it a label.
		button.setVisibility(View.VISIBLE);
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Clicks go straight to the logic's listener; this view adds no behaviour of its
				// own.
				listener.clicked();
			}
		});
	}

	@Override
	public void visitMoreButtonUrl(String url) {
		// Opens the URL in whichever app handles VIEW for it, such as a browser for an http
		// address.
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}

	@Override
	public void setValueForProperty(String key, Property property) {
		for (PropertyBlock block : blocks) {
			// Every registered row with a matching key is updated; unregistered rows are not
			// reached.
			if (block.getKey().equals(key)) {
				block.setValue(property.getValue());
			}
		}
	}
}
