package nl.cyrator.ui.activities.main.commands;

import nl.cyrator.logic.screens.main.commands.AskForPassBookDownloadCommand;
import nl.cyrator.logic.screens.main.commands.AskForPassbookDownloadCallback;
import nl.cyrator.ui.activities.main.AndroidMainScreen;

/**
 * Takes the screen but keeps no reference to it. ask does nothing, so the callback is never
 * invoked on this platform.
 */
public class AndroidAskForPassbookDownloadCommand
        implements
            AskForPassBookDownloadCommand {

    public AndroidAskForPassbookDownloadCommand(AndroidMainScreen screen) {
    }

    @Override
    public void ask(final byte[] bytes,
            final AskForPassbookDownloadCallback callback,
            final String title, final String message, final String addToPhone,
            final String save, final String cancel) {
    }
}
