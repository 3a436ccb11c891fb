/*
 * Acts as the main screen's BackButtonCommand, passing each click on to the activity's own back
 * handling.
 */
package nl.cyrator.ui.activities.main.commands;

import android.support.v4.app.FragmentActivity;

import nl.cyrator.logic.screens.main.commands.BackButtonCommand;
import nl.cyrator.ui.activities.main.AndroidMainScreen;

/**
 * Navigates back once each time the back button is clicked.
 */
public class AndroidCreateBackButtonCommand
        implements
            BackButtonCommand {

    /**
     * Held as FragmentActivity, because only onBackPressed is needed. The constructor's assignment
     * compiles only because AndroidMainScreen is a FragmentActivity.
     */
    private final FragmentActivity screen;

    public AndroidCreateBackButtonCommand(AndroidMainScreen screen) {
        this.screen = screen;
    }

    @Override
    public void clicked() {
        screen.onBackPressed();
    }
}
