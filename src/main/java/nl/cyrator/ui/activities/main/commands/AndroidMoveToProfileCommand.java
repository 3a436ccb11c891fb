/*
 * Opens the profile screen from the main screen with a fade-in and fade-out, launching it for a
 * result so the outcome returns to the main screen.
 */
package nl.cyrator.ui.activities.main.commands;

import android.content.Intent;

import nl.cyrator.logic.screens.main.commands.MoveToProfileCommand;
import nl.cyrator.ui.activities.main.AndroidMainScreen;
import nl.cyrator.ui.activities.profile.ProfileActivity;

public class AndroidMoveToProfileCommand
        implements
            MoveToProfileCommand {

    /**
     * Request code sent with the profile launch; the result that comes back carries the same code.
     */
    public static final int REQ_CODE_CHILD = 1;

    private final AndroidMainScreen screen;

    public AndroidMoveToProfileCommand(AndroidMainScreen screen) {
        this.screen = screen;
    }

    @Override
    public void go() {
        Intent intent = new Intent(screen, ProfileActivity.class);
        screen.startActivityForResult(intent, REQ_CODE_CHILD);
        // overridePendingTransition must come right after the start call to apply to that
        // transition.
        screen.overridePendingTransition(android.R.anim.fade_in,
                android.R.anim.fade_out);
    }
}
