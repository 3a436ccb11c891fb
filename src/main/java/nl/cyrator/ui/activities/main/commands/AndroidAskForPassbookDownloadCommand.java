/*
 * Offers the e-ticket image in a three-button dialog and reports the choice to an
 * AskForPassbookDownloadCallback. The positive button writes the bytes to a PNG in the app's
 * external files directory and asks another app to view it through a content URI from
 * GenericFileProvider.
 */
package nl.cyrator.ui.activities.main.commands;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;

import nl.cyrator.logic.screens.main.commands.AskForPassBookDownloadCommand;
import nl.cyrator.logic.screens.main.commands.AskForPassbookDownloadCallback;
import nl.cyrator.logic.settings.Settings;
import nl.cyrator.ui.Util;
import nl.cyrator.ui.activities.main.AndroidMainScreen;
import nl.cyrator.ui.logic.fileprovider.GenericFileProvider;

/**
 * Asks whether to download the e-ticket: yes opens it, later and don't ask again only answer the
 * callback.
 */
public class AndroidAskForPassbookDownloadCommand
        implements
            AskForPassBookDownloadCommand {

    private final AndroidMainScreen screen;

    public AndroidAskForPassbookDownloadCommand(AndroidMainScreen screen) {
        this.screen = screen;
    }

    @Override
    public void ask(final byte[] bytes,
            final AskForPassbookDownloadCallback callback,
            final String title, final String message, final String addToPhone,
            final String save, final String cancel) {
        new AlertDialog.Builder(screen)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(addToPhone, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The callback is told first, so it hears the choice even if writing or
                        // opening the file fails afterwards.
                        callback.assumeDownload();
                        open(bytes);
                    }
                })
                .setNeutralButton(save, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.later();
                    }
                })
                .setNegativeButton(cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.dontAskAgain();
                    }
                })
                .show();
    }

    /**
     * Writes the e-ticket image to the app's files and opens it, as the profile's download does.
     */
    private void open(byte[] bytes) {
        // The name is the eventId setting followed by "_passbook.png", so there is one file per
        // event and a later download overwrites it.
        File file = new File(screen.getExternalFilesDir(null), Settings.get("eventId") + "_passbook.png");
        // Write errors are only printed, not rethrown, so the method still builds the URI and
        // tries to launch the viewer.
        try {
            FileOutputStream output = new FileOutputStream(file);
            output.write(bytes);
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        Uri fileUri = GenericFileProvider.getUriForFile(screen, "nl.cyrator.bimonderwijs", file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The read grant lets the receiving app open the content URI without its own access to
        // this app's files.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setData(fileUri);
        // The activity is started only when Util.isIntentAvailable returns true; otherwise the
        // file is written and nothing opens.
        if (Util.isIntentAvailable(screen, intent)) {
            screen.startActivity(intent);
        }
    }
}
