/*
 * Groups the collaborators that the main screen and its helper tasks share, so each constructor
 * takes a single object. The fields are public and final, set once in the constructor and read
 * directly, as in deps.registry. Nothing is checked here, so the caller's values are used exactly
 * as passed.
 */
package nl.cyrator.logic.screens.main;

import nl.cyrator.logic.analytics.AnalyticsTracker;
import nl.cyrator.logic.cache.CacheConfiguration;
import nl.cyrator.logic.crashlytics.CrashlyticsTracker;
import nl.cyrator.logic.guests.GuestProvider;
import nl.cyrator.logic.menu.MenuProvider;
import nl.cyrator.logic.notifications.local.LocalNotificationFactory;
import nl.cyrator.logic.notifications.local.LocalNotificationProvider;
import nl.cyrator.logic.pages.PageProvider;
import nl.cyrator.logic.pages.blocks.ThreadHandler;
import nl.cyrator.logic.pages.content.ContentProvider;
import nl.cyrator.logic.passbook.PassbookProvider;
import nl.cyrator.logic.prefetcher.Prefetcher;
import nl.cyrator.logic.registry.Registry;
import nl.cyrator.logic.theming.ThemingProvider;

public class MainScreenDependencies {
	
	/**
	 * Key-value store read and written by the main screen, e.g. openPage and askForPassDownload.
	 */
	public final Registry registry;
	public final AnalyticsTracker analyticsTracker;
	public final LocalNotificationFactory localNotificationFactory;
	/**
	 * Its prefetch is called on each cycle of MainScreenLocalnotificationUpdateTask.
	 */
	public final LocalNotificationProvider localNotificationProvider;
	public final PageProvider pageProvider;
	public final MenuProvider menuProvider;
	public final GuestProvider guestProvider;
	public final ThemingProvider themingProvider;
	public final ContentProvider contentProvider; 
	public final PassbookProvider passbookProvider;
	/**
	 * Runs the pass download dialog, which run() may reach from a timer thread.
	 */
	public final ThreadHandler threadHandler;
	/**
	 * Passed with the guest and content providers into DelayedDependencies for pages built from
	 * notifications.
	 */
	public final CacheConfiguration cacheConfiguration;
	public final Prefetcher prefetcher;
	/**
	 * Logs unknown page aliases, both from the stored openPage value and from notifications.
	 */
	public final CrashlyticsTracker crashlyticsTracker;
	
	public MainScreenDependencies(
			Registry registry,
			AnalyticsTracker analyticsTracker,
			LocalNotificationFactory localNotificationFactory,
			LocalNotificationProvider localNotificationProvider,
			PageProvider pageProvider,
			MenuProvider menuProvider,
			GuestProvider guestProvider,
			ThemingProvider themingProvider,
			ContentProvider contentProvider,
			PassbookProvider passbookProvider,
			ThreadHandler threadHandler, 
			CacheConfiguration cacheConfiguration,
			Prefetcher prefetcher,
			CrashlyticsTracker crashlyticsTracker) {
		
		this.registry				= registry;
		this.analyticsTracker		= analyticsTracker;
		this.localNotificationFactory 		= localNotificationFactory;
		this.localNotificationProvider		= localNotificationProvider;
		this.pageProvider			= pageProvider;
		this.menuProvider			= menuProvider;
		this.guestProvider			= guestProvider;
		this.themingProvider		= themingProvider;
		this.contentProvider		= contentProvider;
		this.passbookProvider		= passbookProvider;
		this.threadHandler			= threadHandler;
		this.cacheConfiguration		= cacheConfiguration;
		this.prefetcher 			= prefetcher;
		this.crashlyticsTracker		= crashlyticsTracker;
	}

}
