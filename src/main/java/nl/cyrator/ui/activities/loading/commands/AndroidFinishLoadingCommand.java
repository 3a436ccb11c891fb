package nl.cyrator.ui.activities.loading.commands;

import android.content.Intent;

import nl.cyrator.logic.screens.loading.commands.InvitadoFinishLoadingCommand;
import nl.cyrator.ui.activities.loading.AndroidLoadingScreen;
import nl.cyrator.ui.activities.main.AndroidMainScreen;

/**
 * A command used to finish the loading screen
 *
 * @see nl.cyrator.ui.activities.loading.AndroidLoadingScreen
 * @see nl.cyrator.ui.activities.loading.AndroidLoadingCommandFactory
 */
public class AndroidFinishLoadingCommand implements InvitadoFinishLoadingCommand {


    /**
     * Reference to the loading screen.
     */
    private final AndroidLoadingScreen screen;

    /**
     * Create the loading screen command.
     *
     * @param screen the instance of the loading screen
     * @see nl.cyrator.ui.activities.loading.AndroidLoadingScreen
     */
    public AndroidFinishLoadingCommand(AndroidLoadingScreen screen) {
        this.screen = screen;
    }

    /**
     * Move on to the main screen and finish the loading screen
     *
     * @see nl.cyrator.logic.screens.loading.commands.InvitadoFinishLoadingCommand#finish()
     */
    @Override
    public void finish() {
        // The main screen is started before this one finishes, so the task never runs without an
        // activity. The fade transition must be set right after startActivity to take effect.
        Intent mainIntent = new Intent(screen, AndroidMainScreen.class);
        screen.startActivity(mainIntent);
        screen.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        // Finishing removes the loading screen from the back stack, so Back from the main screen
        // does not return to it.
        screen.finish();
    }
}
