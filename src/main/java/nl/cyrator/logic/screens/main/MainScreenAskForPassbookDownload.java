/*
 * Asks the user whether to download their pass. run() hands the dialog to the thread handler only
 * while the main screen is active; otherwise it sets a pending flag, which becameActive consumes
 * to try again. "Later" and "assume download" both schedule another run after the fixed delay on
 * the given timer. "Don't ask again" clears the registry key that MainScreen checks before it
 * creates this prompt.
 */
package nl.cyrator.logic.screens.main;

import java.util.Timer;
import java.util.TimerTask;

import nl.cyrator.logic.screens.main.commands.AskForPassBookDownloadCommand;
import nl.cyrator.logic.screens.main.commands.AskForPassbookDownloadCallback;
import nl.cyrator.logic.screens.main.listeners.MainScreenActiveListener;
import nl.cyrator.logic.settings.Language;

public class MainScreenAskForPassbookDownload implements AskForPassbookDownloadCallback, MainScreenActiveListener {

	private boolean mainScreenActive;
	private boolean pending;

	private final long delay;
	private final Timer passbookTimer;
	private final MainScreenDependencies deps;
	private final AskForPassBookDownloadCommand command;
	
	public MainScreenAskForPassbookDownload(Timer passbookTimer, InvitadoMainCommandFactory factory, MainScreenDependencies deps) {
		// 300000 ms, so five minutes pass between a "later" or "assume download" answer and the
		// next prompt.
		this.delay = 300000;
		this.passbookTimer = passbookTimer;
		this.deps = deps;
		this.command = factory.createAskForPassbookDownloadCommand();
	}
	
	public void run() {
		if(mainScreenActive) {
			final AskForPassbookDownloadCallback callback = this;
			
			// run() is also reached from Timer tasks, which execute on the timer's own thread; the
			// dialog itself goes through the thread handler.
			deps.threadHandler.run(new Runnable() {

				@Override
				public void run() {
					command.ask(
							deps.passbookProvider.getData(),
							callback,
							Language.get("passbook_download_dialog_title"),
							Language.get("passbook_download_dialog_message"),
							Language.get("passbook_download_dialog_yes"),
							Language.get("passbook_download_dialog_later"),
							Language.get("passbook_download_dialog_dontaskagain")
					);
				}
				
			});
		} else {
			pending = true;
		}
	}

	@Override
	public void dontAskAgain() {
		deps.analyticsTracker.trackPage("Passbook: dontask again");
		// Schedules no further run; this key is read by MainScreen.onCreate.
		deps.registry.setBoolean("askForPassDownload", false);
	}

	@Override
	public void later() {
		deps.analyticsTracker.trackPage("Passbook: later");
		final MainScreenAskForPassbookDownload that = this;
		passbookTimer.schedule(
			new TimerTask() {

				@Override
				public void run() {
					that.run();
				}
				
			},
			delay
		);
	}

	@Override
	public void assumeDownload() {
		deps.analyticsTracker.trackPage("Passbook: assume download");
		final MainScreenAskForPassbookDownload that = this;
		passbookTimer.schedule(
			new TimerTask() {

				@Override
				public void run() {
					that.run();
				}
				
			},
			delay
		);
	}

	@Override
	public void becameActive() {
		mainScreenActive = true;
		// pending is cleared before run(), so a missed prompt is shown once when the screen
		// returns and not on every later activation.
		if(pending) {
			pending = false;
			run();
		}
	}

	@Override
	public void becameInActive() {
		mainScreenActive = false;
	}

	@Override
	public void initialState(boolean mainScreenActive) {
		this.mainScreenActive = mainScreenActive;
	}

}
