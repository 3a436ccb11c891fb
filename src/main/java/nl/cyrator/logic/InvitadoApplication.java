/*
 * Serves as the process-wide composition root. Static register methods store platform-specific
 * collaborators, and the lazily created singleton builds the shared providers from them and passes
 * those providers to the screen factories. The cache configuration, image configuration and
 * analytics tracker are dereferenced during that construction, so they must be registered before
 * the first getInstance call or it fails with a NullPointerException. The singleton also forwards
 * active/inactive and notification events to registered listeners, and it keeps one cached main
 * screen until reset clears it.
 */
package nl.cyrator.logic;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import nl.cyrator.logic.analytics.AnalyticsTracker;
import nl.cyrator.logic.cache.CacheConfiguration;
import nl.cyrator.logic.connectivity.InternetMonitor;
import nl.cyrator.logic.crashlytics.CrashlyticsTracker;
import nl.cyrator.logic.guests.GuestProvider;
import nl.cyrator.logic.ibeacons.BeaconCollector;
import nl.cyrator.logic.ibeacons.BeaconDependencies;
import nl.cyrator.logic.ibeacons.BeaconReceiver;
import nl.cyrator.logic.ibeacons.BeaconSampler;
import nl.cyrator.logic.ibeacons.BeaconSender;
import nl.cyrator.logic.images.ImageConfiguration;
import nl.cyrator.logic.images.ImageProvider;
import nl.cyrator.logic.menu.MenuProvider;
import nl.cyrator.logic.notifications.Notification;
import nl.cyrator.logic.notifications.NotificationListener;
import nl.cyrator.logic.notifications.local.LocalNotificationFactory;
import nl.cyrator.logic.notifications.local.LocalNotificationProvider;
import nl.cyrator.logic.pages.PageProvider;
import nl.cyrator.logic.pages.blocks.BlockReferenceStore;
import nl.cyrator.logic.pages.blocks.ThreadHandler;
import nl.cyrator.logic.pages.blocks.ViewFactoryFactory;
import nl.cyrator.logic.pages.content.ContentProvider;
import nl.cyrator.logic.passbook.PassbookProvider;
import nl.cyrator.logic.prefetcher.Prefetcher;
import nl.cyrator.logic.registry.Registry;
import nl.cyrator.logic.screens.content.ContentScreen;
import nl.cyrator.logic.screens.content.ContentScreenDependencies;
import nl.cyrator.logic.screens.content.InvitadoContentCommandFactory;
import nl.cyrator.logic.screens.feedmessage.FeedMessageScreen;
import nl.cyrator.logic.screens.feedmessage.InvitadoFeedMessageCommandFactory;
import nl.cyrator.logic.screens.loading.InvitadoLoadingCommandFactory;
import nl.cyrator.logic.screens.loading.LoadingScreen;
import nl.cyrator.logic.screens.loading.LoadingScreenDependencies;
import nl.cyrator.logic.screens.login.InvitadoLoginCommandFactory;
import nl.cyrator.logic.screens.login.LoginScreen;
import nl.cyrator.logic.screens.login.LoginScreenDependencies;
import nl.cyrator.logic.screens.main.InvitadoMainCommandFactory;
import nl.cyrator.logic.screens.main.MainScreen;
import nl.cyrator.logic.screens.main.MainScreenDependencies;
import nl.cyrator.logic.screens.main.receivers.LogoutClickReceiver;
import nl.cyrator.logic.screens.profile.ProfileScreen;
import nl.cyrator.logic.screens.profile.ProfileUIScreen;
import nl.cyrator.logic.screens.profile.listeners.OnProfileStatusChangeListener;
import nl.cyrator.logic.screens.ratingDetail.InvitadoRatingDetailCommandFactory;
import nl.cyrator.logic.screens.ratingDetail.RatingDetailScreen;
import nl.cyrator.logic.settings.Language;
import nl.cyrator.logic.settings.Settings;
import nl.cyrator.logic.theming.ColorPicker;
import nl.cyrator.logic.theming.FontPicker;
import nl.cyrator.logic.theming.ThemingProvider;

public class InvitadoApplication {

	/**
	 * Single worker thread, so tasks submitted here run one at a time in submission order; it is
	 * created when the class loads and shared by every caller.
	 */
	public static ExecutorService executors = Executors.newSingleThreadExecutor();
	
	private static InvitadoApplication instance;
	private static ColorPicker colorPicker;
	private static Registry registry;
	private static FontPicker fontPicker;
	private static ImageConfiguration imageConfiguration;
	private static CacheConfiguration cacheConfiguration;
	private static AnalyticsTracker analyticsTracker;
    private static CrashlyticsTracker crashlyticsTracker;
	

	private static BeaconReceiver beaconReceiver;
	private static String device;
	private static LocalNotificationFactory notificationFactory;
	private static MainScreen mainScreen;
	private static LogoutClickReceiver logoutClickReceiver;
	private static BlockReferenceStore referenceStore;
	private static InternetMonitor internetMonitor;

	private Prefetcher prefetcher;
	private LocalNotificationProvider localNotificationProvider;
	private PassbookProvider passbookProvider;
    private GuestProvider guestProvider;
    private ImageProvider imageProvider;
    private ThemingProvider themingProvider;
    private MenuProvider menuProvider;
    private PageProvider pageProvider;

    private boolean applicationIsActive = false;
    /**
     * Listeners are kept in registration order and nothing in this class removes them; adding the
     * same listener twice makes it receive each event twice.
     */
    private ArrayList<ActiveListener> activeListeners = new ArrayList<ActiveListener>();
    private ArrayList<NotificationListener> notificationListeners = new ArrayList<NotificationListener>();
	private Notification pendingNotification = null;
	/**
	 * Starts as an empty string rather than null, so getSessionToken returns a non-null value
	 * until setSessionToken stores something else.
	 */
	private String sessionToken = "";
	
	public static void registerDeviceName(String device) {
		InvitadoApplication.device = device;
		
	}
	
	public static String getDeviceName() {
		return device;
	}
	
	public static void registerLocalNotificationFactory(LocalNotificationFactory notificationFactory) {
		InvitadoApplication.notificationFactory = notificationFactory;
		
		
	}

	public static void registerImageConfiguration(ImageConfiguration imageConfiguration) {
		InvitadoApplication.imageConfiguration = imageConfiguration;
	}
	
	public static void registerCacheConfiguration(CacheConfiguration cacheConfiguration) {
		InvitadoApplication.cacheConfiguration = cacheConfiguration;

		// Also hands the configuration to Settings and Language, so this one call configures them
		// as well as the providers that getInstance later builds from its directory.
		Settings.registerCacheConfiguration(cacheConfiguration);
		Language.registerCacheConfiguration(cacheConfiguration);
	}
	
	public static void registerColorPicker(ColorPicker colorPicker) {
		InvitadoApplication.colorPicker = colorPicker;
		
		
	}
	
	public static void registerFontPicker(FontPicker fontPicker) {
		InvitadoApplication.fontPicker = fontPicker;
		
	}
	
	public static void registerRegistry(Registry registry) {
		
		InvitadoApplication.registry = registry;
		
		
	}
	
	public static void registerAnalyticsTracker(AnalyticsTracker analyticsTracker) {
		
		InvitadoApplication.analyticsTracker = analyticsTracker;
		
	}

    public static void registerCrashlyticsTracker(CrashlyticsTracker crashlyticsTracker) {
        InvitadoApplication.crashlyticsTracker = crashlyticsTracker;
    }

	/**
	 * Builds the beacon pipeline on the first call and returns the same receiver afterwards; it
	 * dereferences the singleton, so calling it triggers getInstance if no instance exists yet.
	 */
	public static BeaconReceiver getBeaconReceiver() {
		
		if (beaconReceiver == null) {

			// Inside getInstance, this runs after guestProvider and localNotificationProvider are
			// assigned. Because instance is published before the providers are built, the nested
			// getInstance call returns the partly built instance instead of constructing a new
			// one.
			BeaconSender sender = new BeaconSender(new BeaconDependencies(notificationFactory, InvitadoApplication.getInstance().localNotificationProvider, InvitadoApplication.getInstance().guestProvider, registry), device);
			BeaconCollector collector = new BeaconCollector(sender);
			BeaconSampler sampler = new BeaconSampler(collector);
			
			// Each stage wraps the next: the sampler is built on the collector and the collector
			// on the sender. The receiver takes the sampler, and registerConfiguration then gives
			// the sender all three stages.
			BeaconReceiver receiver = new BeaconReceiver(InvitadoApplication.instance.guestProvider, sampler, 4, 4);
			sender.registerConfiguration(receiver, sampler, collector);
			
			beaconReceiver = receiver;
		}
		
		return beaconReceiver;
		
	}
	

	
	/**
	 * Reads through getInstance rather than this, so it always returns the singleton's provider.
	 */
	public LocalNotificationProvider getLocalNotificationProvider(){
		return getInstance().localNotificationProvider;
	}

	
	/**
	 * Creates the singleton on the first call; later calls return the same object without
	 * rebuilding anything. The colour picker, font picker, registry and notification factory are
	 * passed along as they are, so any that were not registered arrive as null.
	 */
	public static InvitadoApplication getInstance() {
		
		if (instance == null) {
			
			// Assigned before any provider is built, so getBeaconReceiver, reached during the page
			// provider step, finds this instance instead of starting another construction.
			instance = new InvitadoApplication();


			// guest
			instance.guestProvider = new GuestProvider();

            instance.prefetcher = new Prefetcher();

			// The providers that follow are built in dependency order: images before theming, both
			// before menu, and all of them plus the beacon receiver before pages. The passbook,
			// notification, image, theming and menu providers share one cache directory.
			referenceStore = new BlockReferenceStore();
			
			// passbook
			instance.passbookProvider = new PassbookProvider(instance.guestProvider, cacheConfiguration.directory());
			
			// notifications
			instance.localNotificationProvider = new LocalNotificationProvider(registry, notificationFactory, instance.guestProvider, cacheConfiguration.directory());

			// images
			instance.imageProvider = new ImageProvider(imageConfiguration.resizer(), imageConfiguration.factory(), cacheConfiguration.directory());
			
			// theming
			instance.themingProvider = new ThemingProvider(instance.imageProvider, colorPicker, fontPicker, cacheConfiguration.directory());

			// menu
			instance.menuProvider = new MenuProvider(instance.imageProvider, instance.themingProvider, cacheConfiguration.directory(), instance.guestProvider);

			// pages
			instance.pageProvider = new PageProvider(instance.localNotificationProvider, instance.guestProvider, instance.imageProvider, instance.themingProvider, registry, analyticsTracker, getBeaconReceiver(), cacheConfiguration, crashlyticsTracker, referenceStore);
			
			// Runs last, after pageProvider has received the tracker, and reads the ID through
			// Settings; this happens only when the instance is first created.
			analyticsTracker.initWithID(Settings.get("analytics_tracker_id"));
			
		}
		
		return instance;
	}
	

	public void addActiveListener(ActiveListener activeListener) {
		
		activeListeners.add(activeListener);
		
	}
	
	/**
	 * Sets the flag first, then calls becameActive on each listener in registration order on the
	 * caller's thread.
	 */
	public void applicationBecameActive() {
		
		applicationIsActive = true;
		for (ActiveListener activeListener : activeListeners) {
			activeListener.becameActive();
		}
	}
	
	public void applicationBecameInActive() {
		
		applicationIsActive = false;
		for (ActiveListener activeListener : activeListeners) {
			activeListener.becameInActive();
		}
	}
	
	/**
	 * Synchronized on the singleton, as are the badge and dispatch methods below. A listener added
	 * from another thread therefore waits until the current dispatch finishes.
	 */
	public synchronized void addNotificationListener(NotificationListener notificationListener) {
		
		notificationListeners.add(notificationListener);
	}

	public synchronized void incrementBadgeNumber(final int incrementBadgeNumber) {

		getInstance().localNotificationProvider.incrementBadgeNumber( incrementBadgeNumber);
	}


	public synchronized void resetBadgeNumber() {
		getInstance().localNotificationProvider.resetBadgeNumber();
	}
	
	/**
	 * Passes the notification and the shown flag to every listener in order, holding the lock for
	 * the whole loop.
	 */
	public synchronized void receivedNotification(Notification notification, boolean notificationsAreShown) {
		
		for (NotificationListener notificationListener : notificationListeners) {
			notificationListener.receivedNotification(notification, notificationsAreShown);
		}
		
	}
	
	/**
	 * Each create method builds a new screen from this instance's providers; only createMainScreen
	 * caches its result.
	 */
	public LoginScreen createLoginScreen(InvitadoLoginCommandFactory commandFactory) {
		
		LoginScreen screen = new LoginScreen(new LoginScreenDependencies(registry, analyticsTracker, guestProvider, imageProvider, themingProvider, prefetcher, cacheConfiguration.directory(), colorPicker, fontPicker), commandFactory);
		
		return screen;
	}
	
	public LoadingScreen createLoadingScreen(InvitadoLoadingCommandFactory commandFactory) {
		
		LoadingScreen screen = new LoadingScreen(new LoadingScreenDependencies(analyticsTracker, localNotificationProvider, passbookProvider, prefetcher, menuProvider, pageProvider, colorPicker), commandFactory);
		
		return screen;
	}

	/**
	 * Returns the cached static main screen when one exists, so on later calls the arguments are
	 * ignored. For example, createMainScreen(a, h1) followed by createMainScreen(b, h2) returns
	 * the screen wired to a and h1 until reset() clears it.
	 */
	public MainScreen createMainScreen(InvitadoMainCommandFactory commandFactory, ThreadHandler handler) {
		
		if (mainScreen == null) {
			mainScreen = new MainScreen(new MainScreenDependencies(registry, 
				analyticsTracker, 
				notificationFactory, 
				localNotificationProvider,
				pageProvider, 
				menuProvider,
				guestProvider, 
				themingProvider, 
				new ContentProvider(pageProvider.getBlockFactoryFactory()), 
				passbookProvider, 
				handler, 
				cacheConfiguration, 
                prefetcher,
                crashlyticsTracker), commandFactory);
		}
		
		return mainScreen;
		
	}

	public ContentScreen createContentScreen(InvitadoContentCommandFactory commandFactory, ViewFactoryFactory viewFactoryFactory, ThreadHandler handler) {
		
		// Uses the static mainScreen and beaconReceiver as they stand, so it receives null for the
		// main screen if createMainScreen has not run since the last reset.
		ContentScreen screen = new ContentScreen(new ContentScreenDependencies(analyticsTracker, viewFactoryFactory, handler, beaconReceiver, mainScreen, localNotificationProvider, crashlyticsTracker, referenceStore, themingProvider), commandFactory);
		
		return screen;
	}

	public ProfileScreen createProfileScreen(ProfileUIScreen uiScreen, ThreadHandler handler, OnProfileStatusChangeListener statusListener) {
		
		ProfileScreen screen = new ProfileScreen(guestProvider, imageProvider, uiScreen, handler, statusListener, themingProvider, analyticsTracker, passbookProvider, colorPicker);
		
		return screen;
	}
	
	public FeedMessageScreen createFeedMessageScreen(InvitadoFeedMessageCommandFactory commandFactory) {
		
		FeedMessageScreen screen = new FeedMessageScreen(themingProvider, commandFactory);
		
		return screen;
	}
	
	public RatingDetailScreen createRatingDetailScreen(InvitadoRatingDetailCommandFactory commandFactory) {
		
		RatingDetailScreen screen = new RatingDetailScreen(themingProvider, imageProvider, commandFactory, guestProvider);
		
		return screen;
	}

    public static CrashlyticsTracker getCrashlyticsTracker() {
        return crashlyticsTracker;
    }

	public InternetMonitor getInternetMonitor() {
		
		// Created on first use and shared through the static field.
		if (internetMonitor == null) {
			internetMonitor = new InternetMonitor();
		}
		
		return internetMonitor;
	}

	/**
	 * Returns the stored notification without clearing it; repeated calls return the same object
	 * until setPendingNotification replaces it, for example with null.
	 */
	public Notification processPendingNotification() {
		
		return pendingNotification;
	}

    public void setPendingNotification(Notification pendingNotification) {
        this.pendingNotification = pendingNotification;
    }

	/**
	 * Clears only the cached main screen. Providers, listeners, the pending notification and the
	 * session token stay as they are, and the next createMainScreen call builds a new screen.
	 */
	public void reset() {

		mainScreen = null;
	}

    public void setSessionToken(String sessionToken) {
        this.sessionToken = sessionToken;
    }

    public String getSessionToken() {
        return sessionToken;
    }

	public static void registerLogoutReceiver(LogoutClickReceiver logoutClickReceiver) {
		InvitadoApplication.logoutClickReceiver = logoutClickReceiver;
	}

	/**
	 * Does nothing if no logout receiver has been registered; otherwise it forwards to the
	 * registered receiver.
	 */
	public static void logout() {

		if (InvitadoApplication.logoutClickReceiver != null) {
			InvitadoApplication.logoutClickReceiver.logout();
		}
	}
}
