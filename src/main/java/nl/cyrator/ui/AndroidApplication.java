/*
 * Sets up the platform side of the app when the process starts. onCreate gives the shared
 * InvitadoApplication its Android crash and analytics trackers, image and cache settings, color
 * and font pickers, device id, registry and local notification factory. It then seeds the internet
 * monitor with the current connection and keeps it updated through a connectivity broadcast
 * receiver. The class also registers itself for activity lifecycle callbacks, so it can record the
 * foreground activity in the static currentActivity and tell InvitadoApplication when the app
 * becomes active or inactive.
 */
package nl.cyrator.ui;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

import java.io.Serializable;

import nl.cyrator.logic.InvitadoApplication;
import nl.cyrator.logic.settings.Settings;
import nl.cyrator.ui.activities.DeeplinkActivity;
import nl.cyrator.ui.logic.analytics.AndroidAnalyticsTracker;
import nl.cyrator.ui.logic.cache.AndroidCacheConfiguration;
import nl.cyrator.ui.logic.crashlytics.AndroidCrashlyticsTracker;
import nl.cyrator.ui.logic.images.AndroidImageConfiguration;
import nl.cyrator.ui.logic.localnotifications.AndroidLocalNotificationFactory;
import nl.cyrator.ui.logic.registry.AndroidRegistry;
import nl.cyrator.ui.logic.theming.AndroidColorPicker;
import nl.cyrator.ui.logic.theming.AndroidFontPicker;

public class AndroidApplication extends Application implements Application.ActivityLifecycleCallbacks, Serializable
{
	/**
	 * Set true on every activity pause and false again on each non-deeplink resume.
	 */
	public boolean applicationOnPause = false;
	public boolean applicationDidShowMainscreen = false;
	/**
	 * Static so other classes, such as the deeplink handler, can read it. A DeeplinkActivity is
	 * never stored here, so the field keeps pointing at the last real screen. It stays null until
	 * the first non-deeplink activity is created.
	 */
	public static Activity currentActivity;

	@Override
	public void onCreate()
	{
		super.onCreate();

		InvitadoApplication.registerCrashlyticsTracker(new AndroidCrashlyticsTracker());
		InvitadoApplication.registerAnalyticsTracker(new AndroidAnalyticsTracker(this));
		InvitadoApplication.registerImageConfiguration(new AndroidImageConfiguration(this));
		InvitadoApplication.registerCacheConfiguration(new AndroidCacheConfiguration(this));
		InvitadoApplication.registerColorPicker(new AndroidColorPicker());
		// The font directory is read from Settings here, so Settings must already be readable this
		// early in startup.
		InvitadoApplication.registerFontPicker(new AndroidFontPicker(this, Settings.get("android_assets-fonts_dir")));
		InvitadoApplication.registerDeviceName(Util.getDeviceUUID(this));
		InvitadoApplication.registerRegistry(new AndroidRegistry(this));
		InvitadoApplication.registerLocalNotificationFactory(new AndroidLocalNotificationFactory(this));

		// The first status is read synchronously so the monitor has a value before any broadcast
		// arrives; a null NetworkInfo counts as offline.
		ConnectivityManager activeNetwork = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = activeNetwork.getActiveNetworkInfo();
		InvitadoApplication.getInstance().getInternetMonitor().setStatus(networkInfo != null && networkInfo.isConnected());
		// Later changes of the connection are handed on to the monitor, which tells its listeners.
		registerReceiver(new BroadcastReceiver()
		{
			@Override
			public void onReceive(Context context, Intent intent)
			{
				// The manager captured in onCreate is reused, but the active network is looked up
				// again on every broadcast, so a change in either direction reaches the monitor.
				NetworkInfo info = activeNetwork.getActiveNetworkInfo();
				if (info != null && info.isConnected())
				{
					InvitadoApplication.getInstance().getInternetMonitor().gotConnected();
				}
				else
				{
					InvitadoApplication.getInstance().getInternetMonitor().gotDisconnected();
				}
			}
		}, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

		registerActivityLifecycleCallbacks(this);
	}

	@Override
	public void onActivityCreated(Activity activity, Bundle bundle)
	{
		if (!(activity instanceof DeeplinkActivity))
		{
			currentActivity = activity;
		}
	}

	@Override
	public void onActivityStarted(Activity activity)
	{
		if (!(activity instanceof DeeplinkActivity))
		{
			currentActivity = activity;
		}
	}

	@Override
	public void onActivityResumed(Activity activity)
	{
		if (!(activity instanceof DeeplinkActivity))
		{
			currentActivity = activity;
			applicationOnPause = false;
			// Only non-deeplink resumes report the app as active.
			InvitadoApplication.getInstance().applicationBecameActive();
		}
	}

	@Override
	public void onActivityPaused(Activity activity)
	{
		// This runs for every activity, deeplink included, so a short-lived DeeplinkActivity also
		// reports the app inactive until the next resume.
		applicationOnPause = true;
		InvitadoApplication.getInstance().applicationBecameInActive();
	}

	@Override
	public void onActivityStopped(Activity activity) {}

	@Override
	public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {}

	@Override
	public void onActivityDestroyed(Activity activity) {}
}
