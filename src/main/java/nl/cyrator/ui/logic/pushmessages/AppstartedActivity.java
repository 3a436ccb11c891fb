package nl.cyrator.ui.logic.pushmessages;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import nl.cyrator.logic.InvitadoApplication;
import nl.cyrator.logic.notifications.Notification;
import nl.cyrator.ui.AndroidApplication;
import nl.cyrator.ui.activities.login.AndroidLoginScreen;
import nl.cyrator.ui.activities.main.AndroidMainScreen;

/**
 * Assumes a "notification" extra; with no extras, getExtras returns null and the lookup throws.
 */
public class AppstartedActivity extends FragmentActivity {

    /**
     * This activity is started when the user taps a notification.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle extras = this.getIntent().getExtras();
        Notification notification = (Notification) extras.getSerializable("notification");

        // Before the main screen exists, the notification rides along to login so it can be shown
        // after startup.
        if (!((AndroidApplication) this.getApplication()).applicationDidShowMainscreen) {
            // If the main screen wasn't loaded yet, start the login screen.
            Intent intent = new Intent(this, AndroidLoginScreen.class);
            // Add the notification intent to automaticly show the correct
            // message
            intent.putExtra("notification", notification);
            startActivity(intent);
            finish();
        } else {
            // The main screen was loaded, bring it to the front.
            // Then show the notification the the user.
            Intent nextIntent = new Intent(this, AndroidMainScreen.class);
            // Reuses the running main screen instead of starting a second one.
            nextIntent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            startActivity(nextIntent);
            finish();

            // Runs after finish; finish only schedules the close, so this still executes.
            InvitadoApplication.getInstance().receivedNotification(notification, false);
        }

    }

}
