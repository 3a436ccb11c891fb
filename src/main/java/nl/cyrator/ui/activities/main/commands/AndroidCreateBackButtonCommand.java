package nl.cyrator.ui.activities.main.commands;

import android.support.v4.app.FragmentActivity;

import nl.cyrator.logic.screens.main.commands.BackButtonCommand;
import nl.cyrator.ui.activities.main.AndroidMainScreen;

/**
 * Calls onBackPressed on construction. Merely creating this command therefore navigates back once,
 * while clicked does nothing.
 */
public class AndroidCreateBackButtonCommand
        implements
            BackButtonCommand {

    private final FragmentActivity screen;

    public AndroidCreateBackButtonCommand(AndroidMainScreen screen) {
        this.screen = screen;

        screen.onBackPressed();
    }

    @Override
    public void clicked() {

    }
}
