/*
 * Handles a login deeplink. For an ACTION_VIEW link whose last path segment is "login" and that
 * carries email and code query parameters, it stores both in the registry. It then either starts
 * the login screen or asks the open one to display again, and closes itself.
 */
package nl.cyrator.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import nl.cyrator.ui.AndroidApplication;
import nl.cyrator.ui.activities.login.AndroidLoginScreen;
import nl.cyrator.ui.logic.registry.AndroidRegistry;

public class DeeplinkActivity extends Activity
{
	@Override
	protected void onResume()
	{
		super.onResume();

		final String action = getIntent().getAction();

		if (action != null && action.equals(Intent.ACTION_VIEW))
		{
			final Uri deeplinkUri = getIntent().getData();
			deeplinkUri.getHost();
			String email = deeplinkUri.getQueryParameter("email");
			String loginCode = deeplinkUri.getQueryParameter("code");

			if ("login".equals(deeplinkUri.getLastPathSegment()) && email != null && loginCode != null)
			{
				// Acts only when no screen is open yet or the login screen is in front; links that
				// arrive while another screen is shown are dropped.
				if (AndroidApplication.currentActivity instanceof AndroidLoginScreen || AndroidApplication.currentActivity == null)
				{
					AndroidRegistry registry = new AndroidRegistry(this);

					registry.setString("email", email);
					registry.setString("code", loginCode);

					if (AndroidApplication.currentActivity == null)
					{
						Intent startActivity = new Intent(getApplicationContext(), AndroidLoginScreen.class);
						startActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						// FLAG_ACTIVITY_NEW_TASK is needed because the start goes through the
						// application context, not an activity.
						getApplicationContext().startActivity(startActivity);
					}
					else if (AndroidApplication.currentActivity instanceof AndroidLoginScreen)
					{
						((AndroidLoginScreen)AndroidApplication.currentActivity).onDisplay();
					}
					else
					{
						finish();
					}
				}
			}
		}

		// Reached on every resume, so the activity finishes whatever the link held.
		finish();
	}
}
