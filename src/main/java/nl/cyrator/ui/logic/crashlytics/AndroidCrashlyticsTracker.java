/*
 * Sends the logic layer's crash reports to the Android log under one tag. Messages and key-value
 * pairs go at info level, and exceptions go at error level with their stack trace.
 */
package nl.cyrator.ui.logic.crashlytics;

import android.util.Log;

import nl.cyrator.logic.crashlytics.CrashlyticsTracker;

/**
 * Crash reporting for the logic layer, recorded in the Android log.
 */
public class AndroidCrashlyticsTracker implements CrashlyticsTracker {

	private static final String TAG = "Crashlytics";

	@Override
	public void log(String msg) {
		Log.i(TAG, msg);
	}

	@Override
	public void logException(Exception exception) {
		Log.e(TAG, "Exception", exception);
	}

	/**
	 * Crashes the app on purpose, to test the crash reporting.
	 */
	@Override
	public void crash() {
		// Unchecked, so the interface method needs no throws clause.
		throw new RuntimeException("Forced crash");
	}

	@Override
	public void setString(final String key, final String value) {
		Log.i(TAG, key + " = " + value);
	}
}
