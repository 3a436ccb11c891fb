/*
 * Switches the main screen's page frame to a new page. It closes the side panel and, if the frame
 * already holds something, fades the content and title out over 100 ms. 350 ms later, on a Timer
 * thread, it puts an AndroidContentScreen carrying the page into the frame. With resetStack set,
 * all existing fragments are removed first, and the back stack is emptied in either case.
 */
package nl.cyrator.ui.activities.main.commands;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.view.ViewGroup;

import java.util.Timer;
import java.util.TimerTask;

import nl.cyrator.logic.pages.Page;
import nl.cyrator.logic.screens.main.commands.ShowPageCommand;
import nl.cyrator.ui.R;
import nl.cyrator.ui.activities.content.AndroidContentScreen;
import nl.cyrator.ui.activities.main.AndroidMainScreen;

public class AndroidShowPageCommand
        implements
            ShowPageCommand {

    private final AndroidMainScreen screen;

    public AndroidShowPageCommand(AndroidMainScreen screen) {
        this.screen = screen;
    }

    @Override
    public void showPage(final Page page, final boolean resetStack) {
        ((DrawerLayout) screen.findViewById(R.id.sidepanel_layout))
                .closeDrawers();

        ViewGroup frame = (ViewGroup) screen.findViewById(R.id.page_frame);

        // An empty frame means there is nothing to fade, for example on the first page; the 350 ms
        // delay still applies.
        if (frame.getChildCount() > 0) {
            screen.findViewById(R.id.page_content).animate().alpha(0f)
                    .setDuration(100);

            screen.findViewById(R.id.page_title).animate().alpha(0f)
                    .setDuration(100);
        }

        // The 350 ms delay gives the 100 ms fade time to finish before the swap. Each call creates
        // its own Timer.
        new Timer().schedule(new TimerTask() {

            @Override
            public void run() {

                FragmentManager manager =
                        screen.getSupportFragmentManager();
                // getFragments can return null before any fragment has been added, hence the
                // check.
                if (resetStack && manager.getFragments() != null) {
                    FragmentTransaction transaction =
                            manager.beginTransaction();

                    for (Fragment fragment : manager.getFragments()) {
                        if (fragment != null) {
                            transaction.remove(fragment);
                        }
                    }

                    transaction.commit();
                }

                AndroidContentScreen screen = new AndroidContentScreen();
                Bundle args = new Bundle();
                args.putSerializable("page", page);
                screen.setArguments(args);

                // popBackStack is asynchronous, so the count stays fixed during the loop and one
                // pop is queued for each entry present at the start.
                for (int i = 0; i < manager.getBackStackEntryCount(); i++) {
                    manager.popBackStack();
                }

                FragmentTransaction transaction =
                        manager.beginTransaction();
                // This replace is not added to the back stack, so back does not return to the page
                // shown before.
                transaction.replace(R.id.page_frame, screen);
                transaction
                        .setTransition(FragmentTransaction.TRANSIT_NONE);
                transaction.commit();
            }
        }, 350);
    }
}
