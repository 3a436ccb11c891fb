/*
 * Leaves the main screen on logout by finishing the activity and then cancelling all its timers.
 */
package nl.cyrator.ui.activities.main.commands;

import nl.cyrator.logic.screens.main.commands.MoveToLogoutCommand;
import nl.cyrator.ui.activities.main.AndroidMainScreen;

public class AndroidMoveToLogoutCommand
        implements
            MoveToLogoutCommand {

    private final AndroidMainScreen screen;

    public AndroidMoveToLogoutCommand(AndroidMainScreen screen) {
        this.screen = screen;
    }

    @Override
    public void go() {
        // finish only schedules teardown, so cancelAllTimers still runs right after on the same
        // activity.
        screen.finish();
        screen.cancelAllTimers();
    }
}
