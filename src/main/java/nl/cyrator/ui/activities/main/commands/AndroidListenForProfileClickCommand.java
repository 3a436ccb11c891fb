/*
 * Turns a finger lift on the side-panel profile photo into a ProfileClickReceiver action.
 */
package nl.cyrator.ui.activities.main.commands;

import android.view.MotionEvent;
import android.view.View;

import nl.cyrator.logic.screens.main.commands.ListenForProfileClickCommand;
import nl.cyrator.logic.screens.main.receivers.ProfileClickReceiver;
import nl.cyrator.ui.R;
import nl.cyrator.ui.activities.main.AndroidMainScreen;

public class AndroidListenForProfileClickCommand
        implements
            ListenForProfileClickCommand {

    public AndroidListenForProfileClickCommand(AndroidMainScreen screen) {
        this.screen = screen;
    }

    private final AndroidMainScreen screen;

    @Override
    public void listen(final ProfileClickReceiver receiver) {
        screen.findViewById(R.id.sidepanel_photo).setOnTouchListener(
                new View.OnTouchListener() {

                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        // Acting only on ACTION_UP fires once per tap rather than also on the down
                        // and move events.
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            receiver.performAction();
                        }

                        // Returning true for every event consumes the gesture. Without consuming
                        // ACTION_DOWN, the view would not receive the later ACTION_UP.
                        return true;
                    }
                });
    }
}
