package nl.cyrator.ui.activities.loading;

import nl.cyrator.logic.screens.loading.InvitadoLoadingCommandFactory;
import nl.cyrator.ui.activities.loading.commands.AndroidFinishLoadingCommand;

/**
 * Android implementation for the loading command factory.
 *
 * @see nl.cyrator.logic.screens.loading.InvitadoLoadingCommandFactory
 */
public class AndroidLoadingCommandFactory implements InvitadoLoadingCommandFactory {

    /**
     * Reference to the loading screen.
     */
    private final AndroidLoadingScreen screen;

    /**
     * Create the Android implementation of the Loading command factory.
     *
     * @param screen Activity containing the loading screen.
     * @see nl.cyrator.logic.screens.loading.InvitadoLoadingCommandFactory
     */
    public AndroidLoadingCommandFactory(AndroidLoadingScreen screen) {
        // The factory keeps only this screen, and every command it creates acts on it.
        this.screen = screen;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public AndroidFinishLoadingCommand createFinishLoadingCommand() {
        // A new command is built on each call; all of them finish the same loading activity.
        return new AndroidFinishLoadingCommand(screen);
    }
}
