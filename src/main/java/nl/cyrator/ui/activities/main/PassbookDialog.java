/*
 * Dialog that offers the guest's e-ticket pass for download. It reads the Guest from the "guest"
 * argument, builds the pass URL from the base_url setting and the guest id, and checks whether an
 * installed app handles the pass MIME type. If one does, accepting opens the pass with a VIEW
 * intent. If none does, accepting opens a store search for a pass app. Accepting the download or
 * choosing "Niet nu" sets the "passbook" preference, but the store route leaves it unset.
 */
package nl.cyrator.ui.activities.main;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.DialogFragment;

import nl.cyrator.logic.guests.Guest;
import nl.cyrator.logic.settings.Settings;
import nl.cyrator.ui.Util;

public class PassbookDialog extends DialogFragment {

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		final Guest guest = (Guest) this.getArguments().getSerializable("guest");
		
		// For guest id 7 the text appended to base_url is users/7/pass.pkpass, so base_url must
		// end with a path separator.
		Uri uri = Uri.parse(Settings.get("base_url") + "users/" + guest.getId() + "/pass.pkpass");
		final Intent intent = new Intent();
		intent.setDataAndType(uri, "application/vnd.apple.pkpass");

		AlertDialog.Builder builder = new AlertDialog.Builder(this.getActivity());
		
		// Check whether an installed app can open the pass.
		
		if(Util.isIntentAvailable(this.getActivity(), intent)) {
			builder.setMessage("Je hebt je e-ticket nog niet gedownload, wil je dit nu doen?");
			builder.setPositiveButton("Ja", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					PassbookDialog.this.setPassbookPreference();
					// The action is set only here, so the availability check above ran on the
					// intent while it still had no action.
					intent.setAction("android.intent.action.VIEW");
					PassbookDialog.this.getActivity().startActivity(intent);
				}
			});
		} else {
			builder.setMessage("Je hebt je e-ticket nog niet gedownload, wil je dit nu doen?\n\n" +
					"Je zal daarvoor eerst een losse passbook app moeten downloaden.");
			builder.setPositiveButton("Passbook app downloaden ", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					Intent intent = new Intent(Intent.ACTION_VIEW);
			        intent.setData(Uri.parse("market://search?q=passbook"));
			        PassbookDialog.this.getActivity().startActivity(intent);
				}
			});
		}
		builder.setNegativeButton("Niet nu", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				PassbookDialog.this.setPassbookPreference();
			}
		});
		
		return builder.create();
	}
	
	private void setPassbookPreference(){
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this.getActivity());
		SharedPreferences.Editor editor = prefs.edit();
		editor.putBoolean("passbook", true);
		editor.commit();
	}
	
}
