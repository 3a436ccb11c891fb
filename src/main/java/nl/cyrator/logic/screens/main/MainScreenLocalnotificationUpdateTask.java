/*
 * Refreshes local notifications over and over: each run schedules one prefetch after the
 * configured delay, and that timer task calls run again to schedule the next one.
 */
package nl.cyrator.logic.screens.main;

import java.util.Timer;
import java.util.TimerTask;

import nl.cyrator.logic.settings.Settings;

public class MainScreenLocalnotificationUpdateTask {	
		
	private final Timer localnotificationUpdateTimer;
	/**
	 * Read from settings each time a task is created and used as the Timer delay in milliseconds;
	 * a non-numeric value throws NumberFormatException at creation.
	 */
	private final long delay = new Long(Settings.get("localnotificationUpdateDelay"));
	
	private MainScreenDependencies deps;

	public MainScreenLocalnotificationUpdateTask(Timer localnotificationUpdateTimer, MainScreenDependencies deps) {
		this.localnotificationUpdateTimer 	= localnotificationUpdateTimer;
		this.deps 							= deps;
	}
	
	
	public void run() {
		try {
			final MainScreenLocalnotificationUpdateTask that = this;
			localnotificationUpdateTimer.schedule(new TimerTask() {
	
				@Override
				public void run() {
					deps.localNotificationProvider.prefetch(null);
					that.run();
				}
				
			}, delay);
		} catch (IllegalStateException ex) {
			// timer has been cancelled; stop rescheduling
		}
	}
}
