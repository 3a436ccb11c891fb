/*
 * Static helpers for the Android side: a per-install id, intent and unit checks, media store
 * paths, file copying and bitmap rotation. None keep state of their own; the id lives in the
 * default shared preferences.
 */
package nl.cyrator.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.util.TypedValue;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;

/**
 * Small static helpers shared by the Android screens and blocks.
 */
public class Util
{
	private static final String DEVICE_UUID_KEY = "device_uuid";

	/**
	 * A random id made on first use and kept in the default shared preferences, so it stays the
	 * same for this install until the app's data is cleared.
	 */
	public static String getDeviceUUID(Context context)
	{
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		// A null default tells a never-stored id apart from any stored string.
		String uuid = prefs.getString(DEVICE_UUID_KEY, null);
		if (uuid == null)
		{
			uuid = UUID.randomUUID().toString();
			// apply writes to disk in the background, but the in-memory preferences change at
			// once, so later calls in this process read the same id.
			prefs.edit().putString(DEVICE_UUID_KEY, uuid).apply();
		}
		return uuid;
	}

	/**
	 * True when at least one activity can handle the intent.
	 */
	public static boolean isIntentAvailable(Context context, Intent intent)
	{
		// MATCH_DEFAULT_ONLY counts only activities that take the default category, the ones an
		// implicit startActivity could launch.
		return !context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).isEmpty();
	}

	public static float dipToPixels(Context context, float dipValue)
	{
		// Scales by the screen density: 16 dip at a density of 2.0 gives 32.0 pixels.
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, context.getResources().getDisplayMetrics());
	}

	/**
	 * The file path the media store keeps for a content URI, for example a picked gallery image.
	 */
	public static String getRealPathFromURI(Uri contentUri, Activity activity)
	{
		String[] projection = { MediaStore.Images.Media.DATA };
		Cursor cursor = activity.getContentResolver().query(contentUri, projection, null, null, null);
		int column = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
		// Only the first row is read; the content URI is expected to name a single item.
		cursor.moveToFirst();
		String path = cursor.getString(column);
		cursor.close();
		return path;
	}

	/**
	 * Overwrites the destination with the contents of the source.
	 */
	public static void copyFile(File source, File destination) throws IOException
	{
		InputStream in = new FileInputStream(source);
		try
		{
			OutputStream out = new FileOutputStream(destination);
			try
			{
				byte[] buffer = new byte[8192];
				int read;
				// read returns -1 at the end of the stream, which ends the loop.
				while ((read = in.read(buffer)) > 0)
				{
					out.write(buffer, 0, read);
				}
			}
			finally
			{
				// The inner finally closes the output even when a read or write throws, and the
				// outer one then closes the input.
				out.close();
			}
		}
		finally
		{
			in.close();
		}
	}

	/**
	 * A new bitmap with the source turned clockwise by the given degrees; the source is left as is.
	 */
	public static Bitmap rotateImage(Bitmap source, int degrees)
	{
		Matrix matrix = new Matrix();
		matrix.postRotate(degrees);
		// Passing true smooths the resampled pixels; for 90 or 270 degrees the result's width and
		// height are swapped.
		return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
	}
}
