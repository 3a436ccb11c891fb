/*
 * Alerts the user to a consent notification. On the UI thread it plays the default notification
 * sound, vibrates and shows a dialog whose body is the notification's alert text. Accepting puts
 * an AndroidContentScreen for the given page into the main screen's page frame, adds that change
 * to the back stack and then calls okClicked. Declining only calls cancelClicked, and either
 * button then cancels the dialog.
 */
package nl.cyrator.ui.activities.main.commands;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.v4.app.FragmentTransaction;

import nl.cyrator.logic.notifications.Notification;
import nl.cyrator.logic.pages.Page;
import nl.cyrator.logic.screens.main.AskForConsentCommandCallback;
import nl.cyrator.logic.screens.main.commands.AskForConsentCommand;
import nl.cyrator.ui.R;
import nl.cyrator.ui.activities.content.AndroidContentScreen;
import nl.cyrator.ui.activities.main.AndroidMainScreen;

public class AndroidCreateAskForConsentCommand
        implements
            AskForConsentCommand {

    private final AndroidMainScreen screen;

    public AndroidCreateAskForConsentCommand(AndroidMainScreen screen) {
        this.screen = screen;
    }

    @Override
    public void ask(final Notification consentNotification, final Page page,
            final String title, final String ok, final String cancel,
            final AskForConsentCommandCallback callback) {

        // Posting to the UI thread lets ask be called from any thread, since dialogs and views
        // must be created there. ask itself returns before the dialog appears.
        screen.runOnUiThread(new Runnable() {

            @Override
            public void run() {

                Uri ringtoneUri = RingtoneManager
                        .getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                // getRingtone can return null when no default notification sound is set; then
                // nothing plays.
                Ringtone ringtone =
                        RingtoneManager.getRingtone(
                                screen.getApplicationContext(), ringtoneUri);
                if (ringtone != null) {
                    ringtone.play();
                }

                Vibrator vibrator = (Vibrator) screen
                        .getSystemService(Activity.VIBRATOR_SERVICE);

                // vibrate takes milliseconds, so this is a half-second buzz; the app needs the
                // VIBRATE permission for it.
                vibrator.vibrate(500);

                new AlertDialog.Builder(screen)
                        .setTitle(title)
                        .setMessage(consentNotification.getAlertBody())
                        .setPositiveButton(ok,
                                new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog,
                                            int which) {
                                        // The page travels as a Serializable under the key "page",
                                        // the same key AndroidShowPageCommand uses for
                                        // AndroidContentScreen.
                                        Bundle args = new Bundle();
                                        args.putSerializable("page", page);

                                        // This local shadows the outer screen field, which is why
                                        // the activity is reached below through
                                        // AndroidCreateAskForConsentCommand.this.screen.
                                        AndroidContentScreen screen =
                                                new AndroidContentScreen();
                                        screen.setArguments(args);

                                        FragmentTransaction transaction =
                                                AndroidCreateAskForConsentCommand.this.screen
                                                        .getSupportFragmentManager()
                                                        .beginTransaction();
                                        // replace removes whatever fragment sits in page_frame,
                                        // and addToBackStack(null) lets the back button return to
                                        // it.
                                        transaction.replace(
                                                R.id.page_frame, screen);
                                        transaction
                                                .setTransition(FragmentTransaction.TRANSIT_NONE);
                                        transaction
                                                .addToBackStack(null);
                                        transaction.commit();

                                        // commit only schedules the transaction, so the new
                                        // fragment may not yet be attached when okClicked runs.
                                        callback.okClicked();
                                        dialog.cancel();
                                    }
                                })
                        .setNegativeButton(cancel,
                                new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog,
                                            int which) {
                                        callback.cancelClicked();
                                        dialog.cancel();
                                    }
                                }).show();
            }
        });
    }
}
