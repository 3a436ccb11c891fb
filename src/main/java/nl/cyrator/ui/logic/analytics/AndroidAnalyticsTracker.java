/*
 * Reports screen views to Firebase Analytics through the app's AnalyticsTracker interface.
 * initWithID must run before trackPage, because it fetches the FirebaseAnalytics instance that
 * trackPage uses. Both fields are transient, so serializing the tracker writes neither of them.
 */
package nl.cyrator.ui.logic.analytics;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.Serializable;

import nl.cyrator.logic.analytics.AnalyticsTracker;
import nl.cyrator.ui.AndroidApplication;

@SuppressWarnings("deprecation")
public class AndroidAnalyticsTracker implements AnalyticsTracker, Serializable {

	private final transient Context context;
	private transient FirebaseAnalytics mFirebaseAnalytics;

	public AndroidAnalyticsTracker(Context context) {

		this.context = context;
	}

	@Override
	public void initWithID(String id) {
		mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
	}

	@Override
	public void trackPage(String pageName) {

		// The context must be the AndroidApplication itself, because its currentActivity is
		// reported as the screen together with pageName.
		mFirebaseAnalytics.setCurrentScreen(((AndroidApplication)context).currentActivity,pageName, null);

		Bundle bundle = new Bundle();
		// Each page view also logs one SELECT_CONTENT event with these fixed values, so the page
		// name appears only in the screen record.
		bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "trackPage");
		bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "trackPage");
		bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "cont");
		mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
	}
}
