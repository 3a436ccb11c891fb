/*
 * Main-screen form of ListenForLogoutClickCommand that keeps the screen passed at construction.
 */
package nl.cyrator.ui.activities.main.commands;

import nl.cyrator.logic.screens.main.commands.ListenForLogoutClickCommand;
import nl.cyrator.logic.screens.main.receivers.LogoutClickReceiver;
import nl.cyrator.ui.activities.main.AndroidMainScreen;

public class AndroidListenForLogoutClickCommand
        implements
            ListenForLogoutClickCommand {

    public AndroidListenForLogoutClickCommand(AndroidMainScreen screen) {
        this.screen = screen;
    }

    /**
     * Java lets this final field be declared after the constructor that assigns it.
     */
    private final AndroidMainScreen screen;

    @Override
    public void listen(LogoutClickReceiver receiver) {
    }
}
