/*
 * Drives the main screen's side-panel menu. showMenuItems fills the sidepanel_items list with a
 * new SidepanelAdapter plus any extra items, and toggleMenu opens or closes the drawer.
 * listenForRefresh hooks the swipe-to-refresh gesture to a MenuRefreshReceiver. When the receiver
 * signals completion, the list is rebuilt on the UI thread from the receiver's current items, so
 * the menu reflects what the refresh loaded.
 */
package nl.cyrator.ui.activities.main.commands;

import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.Gravity;
import android.widget.ListView;

import nl.cyrator.logic.menu.AdditionalMenuItem;
import nl.cyrator.logic.menu.MenuItemCollection;
import nl.cyrator.logic.screens.main.commands.InitializeMenuCommand;
import nl.cyrator.logic.screens.main.receivers.MenuRefreshReceiver;
import nl.cyrator.logic.screens.main.receivers.MenuRefreshReceiverCallback;
import nl.cyrator.ui.R;
import nl.cyrator.ui.activities.main.AndroidMainCommandFactory;
import nl.cyrator.ui.activities.main.AndroidMainScreen;
import nl.cyrator.ui.activities.main.SidepanelAdapter;
import nl.cyrator.ui.activities.main.listeners.SidePanelRefreshListener;

public class AndroidInitializeMenuCommand
        implements
            InitializeMenuCommand {

    private final AndroidMainScreen screen;

    public AndroidInitializeMenuCommand(AndroidMainScreen screen) {
        this.screen = screen;
    }

    @Override
    public void showMenuItems(MenuItemCollection items,
            AdditionalMenuItem... additionalItems) {
        ListView list = (ListView) screen
                .findViewById(R.id.sidepanel_items);
        SidepanelAdapter adapter = SidepanelAdapter.create(screen, items);

        // The extras are added after setAdapter, onto the adapter the list already shows. With no
        // additional items the loop does nothing.
        list.setAdapter(adapter);

        for (AdditionalMenuItem additionalItem : additionalItems) {
            adapter.addAdditionalItem(additionalItem);
        }
    }

    @Override
    public void toggleMenu() {
        DrawerLayout layout =
                (DrawerLayout) screen.findViewById(R.id.sidepanel_layout);

        // Checks the start-edge drawer: if it is open it closes, otherwise it opens, so repeated
        // calls alternate.
        if (layout.isDrawerOpen(Gravity.START)) {
            layout.closeDrawer(Gravity.LEFT);
        } else {
            layout.openDrawer(Gravity.LEFT);
        }
    }

    @Override
    public void listenForRefresh(final MenuRefreshReceiver refreshReceiver) {
        final SwipeRefreshLayout refreshable =
                (SwipeRefreshLayout) screen
                        .findViewById(R.id.menu_refreshable);

        refreshable
                .setOnRefreshListener(new SidePanelRefreshListener(
                        refreshReceiver,
                        new MenuRefreshReceiverCallback() {

                            @Override
                            public void run() {
                                // Posting to the UI thread lets the receiver call run from any
                                // thread, since the list and spinner below may only be touched
                                // there.
                                screen.runOnUiThread(new Runnable() {

                                    @Override
                                    public void run() {
                                        // The spinner is stopped before the rebuild, so it ends
                                        // even if building the new adapter throws.
                                        refreshable.setRefreshing(false);

                                        ListView list =
                                                (ListView) screen
                                                        .findViewById(R.id.sidepanel_items);
                                        // A new adapter is built from getMenuItemCollection as it
                                        // stands when the callback fires, replacing the old one
                                        // outright.
                                        SidepanelAdapter adapter =
                                                SidepanelAdapter.create(screen,
                                                        refreshReceiver.getMenuItemCollection());

                                        list.setAdapter(adapter);

                                        // A fresh AndroidMainCommandFactory for this screen is
                                        // handed over so the receiver can build action items. Null
                                        // entries in what it returns are skipped.
                                        for (AdditionalMenuItem additionalItem : refreshReceiver
                                                .getAdditionalMenuItems(new AndroidMainCommandFactory(
                                                        screen))) {
                                            if (additionalItem != null) {
                                                adapter.addAdditionalItem(additionalItem);
                                            }
                                        }
                                    }
                                });
                            }

                        }));
    }
}
