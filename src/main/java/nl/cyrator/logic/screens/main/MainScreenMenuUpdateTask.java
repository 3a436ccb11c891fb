package nl.cyrator.logic.screens.main;

import java.util.Timer;
import java.util.TimerTask;

import nl.cyrator.logic.menu.AdditionalMenuItem;
import nl.cyrator.logic.menu.MenuItemCollection;
import nl.cyrator.logic.screens.main.receivers.LogoutClickReceiver;
import nl.cyrator.logic.screens.main.receivers.ProfileClickReceiver;
import nl.cyrator.logic.settings.Settings;

/**
 * Task used to regularly update the menu.
 */
public class MainScreenMenuUpdateTask {

    /**
     * Parsed once at construction, so a changed "menuUpdateDelay" setting only takes effect for
     * new instances; a missing or non-numeric value throws NumberFormatException here.
     */
    private final long delay = new Long(Settings.get("menuUpdateDelay"));
    private final Timer menuUpdateTimer;
    private final InvitadoMainCommandFactory factory;
    private MainScreenDependencies deps;

    /**
     * Initializes a new instance.
     * @param menuUpdateTimer Timer to use for scheduling the update.
     * @param factory Factory used for the update.
     * @param deps Dependencies needed.
     */
    public MainScreenMenuUpdateTask(Timer menuUpdateTimer, InvitadoMainCommandFactory factory, MainScreenDependencies deps) {
        this.menuUpdateTimer = menuUpdateTimer;
        this.factory = factory;
        this.deps = deps;
    }

    /**
     * Schedules the update, which reschedules itself after running. Does nothing if the timer was canceled.
     */
    public void run() {
        try {
            // Captured so the timer task can reschedule this object rather than the anonymous
            // TimerTask.
            final MainScreenMenuUpdateTask that = this;
            menuUpdateTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // These reloads run on the timer thread; only the UI update below is handed to
                    // the thread handler.
                    deps.pageProvider.reload();
                    deps.themingProvider.reload();
                    final MenuItemCollection items = deps.menuProvider.reload();
                    deps.threadHandler.run(new Runnable() {
                        @Override
                        public void run() {
                            // The edit-profile item may be null, in which case no profile listener
                            // is attached and a null extra item is passed on.
                            AdditionalMenuItem item = deps.menuProvider.provideEditProfileItem();
                            if (item != null) {
                                ProfileClickReceiver receiver = new ProfileClickReceiver(factory);
                                item.setListener(receiver);
                                factory.createListenForProfileClickCommand().listen(receiver);
                            }
                            // The logout item's listener is replaced on every update, so each
                            // refresh binds a fresh LogoutClickReceiver.
                            factory.createInitializeMenuCommand().showMenuItems(items, item, deps.menuProvider.provideLogoutItem().setListener(new LogoutClickReceiver(factory, deps.registry)));
                        }
                    });
                    // Reschedules only after the update has been handed off, so updates never
                    // overlap; an exception in the reloads above ends the cycle.
                    that.run();
                }
            }, delay);
        } catch (IllegalStateException ex) {
            //Do nothing because the timer was canceled.
        }
    }

}
