/*
 * Coordinates the main screen after login. onCreate shows the profile, wires the menu, logout and
 * profile click receivers, applies the theme, registers for notifications, starts the recurring
 * menu and local-notification update tasks, optionally sets up the pass download prompt, and picks
 * the first page. The class tracks whether the screen is active and tells registered listeners of
 * each change. Each incoming notification becomes a page that is shown at once, confirmed through
 * a dialog while the screen is active, or stored in the application as pending until the screen
 * becomes active.
 */
package nl.cyrator.logic.screens.main;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import nl.cyrator.logic.InvitadoApplication;
import nl.cyrator.logic.api.ApiParameters;
import nl.cyrator.logic.guests.Guest;
import nl.cyrator.logic.menu.AdditionalMenuItem;
import nl.cyrator.logic.menu.MenuItem;
import nl.cyrator.logic.messagebus.Message;
import nl.cyrator.logic.messagebus.MessageBus;
import nl.cyrator.logic.notifications.Notification;
import nl.cyrator.logic.notifications.NotificationListener;
import nl.cyrator.logic.pages.ChildPage;
import nl.cyrator.logic.pages.Page;
import nl.cyrator.logic.pages.RegularPage;
import nl.cyrator.logic.pages.blocks.BlockCollection;
import nl.cyrator.logic.pages.blocks.ContentBlock;
import nl.cyrator.logic.pages.blocks.delayed.DelayedBlock;
import nl.cyrator.logic.pages.blocks.delayed.DelayedData;
import nl.cyrator.logic.pages.blocks.delayed.DelayedDependencies;
import nl.cyrator.logic.pages.contexts.RegularContext;
import nl.cyrator.logic.screens.main.commands.InitializeMenuCommand;
import nl.cyrator.logic.screens.main.listeners.MainScreenActiveListener;
import nl.cyrator.logic.screens.main.receivers.LogoutClickReceiver;
import nl.cyrator.logic.screens.main.receivers.MenuItemClickReceiver;
import nl.cyrator.logic.screens.main.receivers.MenuRefreshReceiver;
import nl.cyrator.logic.screens.main.receivers.ProfileClickReceiver;
import nl.cyrator.logic.settings.Language;

public class MainScreen implements NotificationListener {
	
	/**
	 * Only addMessageBus sets this; relayMessage throws NullPointerException if it has not been
	 * called first.
	 */
	private MessageBus messageBus;
	
	private Page pendingPage							= null;
	private Notification pendingNotification			= null;
	/**
	 * Starts false, so a listener added before mainScreenBecameActive gets false as its initial
	 * state.
	 */
	private boolean mainScreenIsActive												= false;
	private List<MainScreenActiveListener> activeListeners							= new ArrayList<MainScreenActiveListener>();
	
	private final MainScreenDependencies deps;
	private final InvitadoMainCommandFactory factory;
	
	/**
	 * Static, so these belong to the class and not to one instance: each onCreate replaces the
	 * references, and cancelAllTimers cancels whichever timers were stored last.
	 */
	private static Timer menuUpdateTimer;
	private static Timer localnotificationUpdateTimer;
	/**
	 * Only created when the pass prompt applies, so it may be null; cancelAllTimers checks for
	 * this.
	 */
	private static Timer passbookDownloadTimer;
	
	public MainScreen(MainScreenDependencies deps, InvitadoMainCommandFactory factory) {
		this.deps = deps;
		this.factory = factory;
	}
	
	public Guest getGuest() {
		return deps.guestProvider.provide();
	}
	
	/**
	 * With showInitialPage false no page is chosen or shown, and everything before the final block
	 * still runs.
	 */
	public void onCreate(boolean showInitialPage) { 
	    menuUpdateTimer 			= new Timer("Timer: Mainscreen MenuUpdater");
	    localnotificationUpdateTimer= new Timer("Timer: Mainscreen LocalNotificationUpdater");
	
		factory.createInitializeProfileCommand().showGuest(deps.guestProvider.provide());
		
		factory.createListenForLogoutClickCommand().listen(new LogoutClickReceiver(factory, deps.registry));

		InitializeMenuCommand initializeMenuCommand = factory.createInitializeMenuCommand();

		// May be null; then no profile click receiver is created and showMenuItems gets null for
		// the profile item.
		AdditionalMenuItem profileMenuItem = deps.menuProvider.provideEditProfileItem();
		if(profileMenuItem != null) {
			ProfileClickReceiver profileClickReceiver = new ProfileClickReceiver(factory);
			profileMenuItem.setListener(profileClickReceiver);
			factory.createListenForProfileClickCommand().listen(profileClickReceiver);
		}
		
		initializeMenuCommand.showMenuItems(
				deps.menuProvider.provide(),
				profileMenuItem,
				deps.menuProvider.provideLogoutItem().setListener(new LogoutClickReceiver(factory, deps.registry))
		);
		factory.createListenForMenuItemClickCommand().listen(new MenuItemClickReceiver(deps.menuProvider, deps.pageProvider, factory, deps.crashlyticsTracker));
				
		initializeMenuCommand.listenForRefresh(new MenuRefreshReceiver(deps));
		
		factory.createApplyThemeCommand().apply(new MainScreenTheming(deps.themingProvider));

		// Registers this instance so the application delivers notifications to
		// receivedNotification.
		InvitadoApplication.getInstance().addNotificationListener(this);
		
		// Each task gets its own named timer. The local notification task, for example, does no
		// work now: it schedules a prefetch after its delay and reschedules itself after each one.
		new MainScreenMenuUpdateTask(menuUpdateTimer, factory, deps).run();
		new MainScreenLocalnotificationUpdateTask(localnotificationUpdateTimer, deps).run();
		
		// The prompt is only set up for a non-anonymous guest, when pass data is available and the
		// user has not chosen "don't ask again"; an absent key counts as true.
		if(!getGuest().isAnonymous() && deps.passbookProvider.isAvailable() && deps.registry.getBoolean("askForPassDownload", true)) {
			passbookDownloadTimer = new Timer("Timer: Mainscreen AskForPassbookDownload");
			MainScreenAskForPassbookDownload passbook = new MainScreenAskForPassbookDownload(passbookDownloadTimer, factory, deps);
			// Registered before run() so the prompt already knows whether the screen is active;
			// while inactive, run() only marks the prompt as pending until becameActive.
			addMainScreenActiveListener(passbook);
			passbook.run();
		}

		if(showInitialPage) {
			Page page = null;
			// A stored openPage alias wins over the first menu item and is removed after use, so
			// it opens once. An unknown alias is logged and replaced by an empty "Page not found"
			// page.
			if(deps.registry.contains("openPage")) {
				String alias = deps.registry.getString("openPage", "");
				page = deps.pageProvider.provide().get(alias);
				if(page == null) {
					deps.crashlyticsTracker.log("Alias not found in openPage from Registry (URL handler ?): " + alias);
					page = new RegularPage(
								"error",
								"Page not found",
								new BlockCollection(new ContentBlock[] { })
							);
				}
				deps.registry.remove("openPage");
			}
			
			if(page == null) {
				// Fallback: the page of the first menu item, looked up by that item's page alias.
				MenuItem first = deps.menuProvider.provide().get(0);
				page = deps.pageProvider.provide().get(first.getPage());
			}
			
			factory.createHighlighMenuItemCommand().highlightPage(page);
			factory.createShowPageCommand().showPage(page, showInitialPage);
		}
	}
	
	/**
	 * The new listener is told the current state at once instead of waiting for the next change.
	 */
	public void addMainScreenActiveListener(MainScreenActiveListener listener) {
		activeListeners.add(listener);
		listener.initialState(mainScreenIsActive);
	}
	
	/**
	 * Listeners hear of the change before any pending notification is handled, so a waiting pass
	 * prompt runs first. Then a notification stored while inactive is replayed with a dialog and
	 * cleared from the application.
	 */
	public void mainScreenBecameActive() {
		mainScreenIsActive = true;
		for(MainScreenActiveListener listener : activeListeners) {
			listener.becameActive();
		}
		
		if(InvitadoApplication.getInstance().processPendingNotification() != null) {
			pendingNotification = InvitadoApplication.getInstance().processPendingNotification();
			receivedNotification(pendingNotification, true);
			pendingNotification = null;
			InvitadoApplication.getInstance().setPendingNotification(null);
		}
	}

	public void mainScreenBecameInActive() {
		this.mainScreenIsActive = false;
		for(MainScreenActiveListener listener : activeListeners) {
			listener.becameInActive();
		}
	}
	
	@Override
	public void receivedNotification(Notification notification, boolean showDialog) {
		Page page = null;
		
		if(notification.getAction().getOpenAlias()) {
			if(deps.pageProvider.provide().get(notification.getAction().getAlias()) != null) {
				page = deps.pageProvider.provide().get(notification.getAction().getAlias());
			} else {
				deps.crashlyticsTracker.log("Alias not found in Notification (" + notification.getAction().getTitle() + ") : " + notification.getAction().getAlias());
				
				page = new RegularPage(
							"error",
							"Page not found",
							new BlockCollection(new ContentBlock[] { })
						);
			}
		} else {
			ContentBlock block = new DelayedBlock(
					new DelayedDependencies(deps.guestProvider, deps.contentProvider, deps.cacheConfiguration),
					new DelayedData(
							deps.guestProvider,
							notification.getAction().getExpectedType(),
							notification.getAction().getUrl(),
							new ApiParameters()
					)
				);
			
			// The wrapped page has an empty alias and takes its title from the notification
			// action.
			page = new ChildPage(
					new RegularPage("", notification.getAction().getTitle(), new BlockCollection(new ContentBlock[] { block })),
					new RegularContext()
				);
		}
	
		if(showDialog == false) {
			factory.createHighlighMenuItemCommand().highlightPage(page);
			factory.createShowPageCommand().showPage(page, false);
		} else if(mainScreenIsActive) {
			final Page finalPage = page;
			factory.createAskFroConsentCommand().ask(
					notification,
					page,
					Language.get("notification_title"),
					Language.get("notification_ok_button"),
					Language.get("notification_cancel_button"),
					new AskForConsentCommandCallback() {

						@Override
						public void cancelClicked() {
							// Both buttons only record analytics here, with the page in the
							// tracked text; the consent command itself receives the page.
							deps.analyticsTracker.trackPage("Canceled notification:" + finalPage);
						}

						@Override
						public void okClicked() {
							deps.analyticsTracker.trackPage("Followed notification:" + finalPage);
						}
						
					}
			);
		} else {
			InvitadoApplication.getInstance().setPendingNotification(notification);
		}
	}

	public void relayMessage(Message message) {
		this.messageBus.sendMessage(message);
	}
	
	public MessageBus getMessageBus() {
		return messageBus;
	}

	public void addMessageBus(MessageBus messageBus) {
		this.messageBus = messageBus;
	}
	
	/**
	 * Cancels the shared static timers. Once its timer is cancelled, the local notification task's
	 * next schedule throws IllegalStateException, which it catches to stop rescheduling.
	 */
	public void cancelAllTimers() {
		menuUpdateTimer.cancel();
		if (passbookDownloadTimer != null) {
			passbookDownloadTimer.cancel();
		}
	    localnotificationUpdateTimer.cancel();
	}
}
