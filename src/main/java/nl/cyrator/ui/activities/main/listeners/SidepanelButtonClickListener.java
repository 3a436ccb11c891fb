/*
 * Turns touches on the side panel's menu icon into menu toggles, through a command bound to the
 * main screen.
 */
package nl.cyrator.ui.activities.main.listeners;

import android.view.MotionEvent;
import android.view.View;

import nl.cyrator.ui.activities.main.AndroidMainScreen;
import nl.cyrator.ui.activities.main.commands.AndroidInitializeMenuCommand;

/**
 * Opens or closes the side panel once per touch of the menu icon, on finger up.
 */
public class SidepanelButtonClickListener implements View.OnTouchListener {

    private final AndroidMainScreen screen;

    public SidepanelButtonClickListener(AndroidMainScreen screen) {
        this.screen = screen;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // DOWN and MOVE events pass by, so one press and release toggles once instead of on every
        // event.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // A fresh command is built on each release, bound to the screen given at construction.
            new AndroidInitializeMenuCommand(screen).toggleMenu();
        }

        // Every touch event is consumed, so the icon gets no default click handling.
        return true;
    }
}
