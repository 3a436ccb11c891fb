/*
 * Routes taps on side-panel menu entries. Additional items run their own listener's action, while
 * regular items go to the MenuItemClickReceiver by list position.
 */
package nl.cyrator.ui.activities.main.commands;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import nl.cyrator.logic.menu.AdditionalMenuItem;
import nl.cyrator.logic.menu.MenuItem;
import nl.cyrator.logic.screens.main.commands.ListenForMenuItemClickCommand;
import nl.cyrator.logic.screens.main.receivers.MenuItemClickReceiver;
import nl.cyrator.ui.R;
import nl.cyrator.ui.activities.main.AndroidMainScreen;
import nl.cyrator.ui.activities.main.SidepanelAdapter;

public class AndroidListenForMenuItemClickCommand
        implements
            ListenForMenuItemClickCommand {

    private final AndroidMainScreen screen;

    public AndroidListenForMenuItemClickCommand(AndroidMainScreen screen) {
        this.screen = screen;
    }

    @Override
    public void listen(final MenuItemClickReceiver receiver) {
        final ListView list =
                (ListView) screen.findViewById(R.id.sidepanel_items);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int index,
                    long id) {
                // The adapter is read when the tap happens, not when listen is called, so taps
                // still resolve after a refresh swaps in a new SidepanelAdapter.
                MenuItem item =
                        ((SidepanelAdapter) list.getAdapter()).getItem(index);

                if (item instanceof AdditionalMenuItem) {
                    ((AdditionalMenuItem) item).getListener().performAction();
                } else {
                    // The receiver gets the raw list position, so regular items must hold the same
                    // positions in the adapter as in the receiver's collection.
                    receiver.showMenuItem(index);
                }
            }
        });
    }
}
