package nl.cyrator.ui.activities.profile.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

import nl.cyrator.logic.settings.Settings;
import nl.cyrator.ui.Util;
import nl.cyrator.ui.activities.profile.ProfileActivity;
import nl.cyrator.ui.logic.fileprovider.GenericFileProvider;

/**
 * {@link View.OnClickListener} for the profile page, allows the guest to
 * download their passbook.
 */
public class ProfileDownloadPassbookClickListener implements View.OnClickListener {

	/**
	 * The {@link ProfileActivity} that is represented by this download button.
	 * Required in order to get a permission check and request if not given.
	 */
	private final ProfileActivity activity;

	/**
	 * The image data of the passbook to write to a file.
	 **/
	private final byte[] data;

	/**
	 * Instantiates this {@link ProfileDownloadPassbookClickListener} with a
	 * reference to it's {@link ProfileActivity} so it's permissions can be
	 * granted. Sets the internal data parameter with the given parameter.
	 * 
	 * @param activity
	 *            the {@link ProfileActivity} that is represented by this
	 *            download button; required in order to get a permission check
	 *            and request if not given
	 * @param data
	 *            the passbook image data to write into the file
	 */
	public ProfileDownloadPassbookClickListener(ProfileActivity activity,
			byte[] data) {
		this.activity = activity;
		this.data = data;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(View view) {
		// Without permission nothing is written; the permission request is started instead, and
		// the user has to click again once it is granted.
		if (activity.hasPermission()) {
			// Write the passbook image to a file and open it
			String mPath = activity.getExternalFilesDir(null).getAbsolutePath();
			File file = new File(mPath);
			if (!file.exists())
				file.mkdirs();
			// The name joins the event id and the current time to the second, e.g.
			// "12_20240102_130405_passbook.png" for event 12, so a second download in the same
			// second overwrites the first.
			String filePath = mPath
					+ File.separator
					+ Settings.get("eventId")
					+ "_"
					+ new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date())
					+ "_passbook.png";
			// The content URI is built before the file exists; it only names the path, and the
			// viewer reads the bytes when it opens.
			Uri fileUri = GenericFileProvider.getUriForFile(activity,
					"nl.cyrator.bimonderwijs", new File(filePath));
			// A failed write is only printed, and the viewer is still started afterwards, so it
			// may open an empty or missing file.
			try {
				FileOutputStream output = new FileOutputStream(new File(
						filePath));
				BufferedOutputStream bos = new BufferedOutputStream(output);
				bos.write(data);
				bos.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
			Intent intent = new Intent(Intent.ACTION_VIEW);
			// The read grant lets the receiving app open the content URI without access to this
			// app's private files.
			intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			intent.setData(fileUri);
			// If no app can view the file, the click does nothing more; the file stays on disk.
			if (Util.isIntentAvailable(activity, intent)) {
				intent.setData(fileUri);
				activity.startActivity(intent);
			}
		} else {
			activity.checkPermissions(true);
		}
	}
}
