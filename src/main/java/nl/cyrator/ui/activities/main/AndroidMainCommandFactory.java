/*
 * Supplies the main screen logic with the Android versions of its commands. Each factory method
 * builds a new command around the same AndroidMainScreen given at construction, so the commands
 * act on that activity's views and state and hold none of their own. Nothing is cached, so calling
 * a method twice returns two separate command objects. The logic side decides when each command is
 * requested, and this class only picks the Android implementation for it.
 */
package nl.cyrator.ui.activities.main;

import nl.cyrator.logic.screens.main.InvitadoMainCommandFactory;
import nl.cyrator.logic.screens.main.commands.ApplyThemeCommand;
import nl.cyrator.logic.screens.main.commands.AskForConsentCommand;
import nl.cyrator.logic.screens.main.commands.AskForPassBookDownloadCommand;
import nl.cyrator.logic.screens.main.commands.HighlightMenuitemCommand;
import nl.cyrator.logic.screens.main.commands.InitializeMenuCommand;
import nl.cyrator.logic.screens.main.commands.InitializeProfileCommand;
import nl.cyrator.logic.screens.main.commands.ListenForLogoutClickCommand;
import nl.cyrator.logic.screens.main.commands.ListenForMenuItemClickCommand;
import nl.cyrator.logic.screens.main.commands.ListenForProfileClickCommand;
import nl.cyrator.logic.screens.main.commands.MoveToLogoutCommand;
import nl.cyrator.logic.screens.main.commands.MoveToProfileCommand;
import nl.cyrator.logic.screens.main.commands.ShowPageCommand;
import nl.cyrator.ui.activities.main.commands.AndroidApplyThemeCommand;
import nl.cyrator.ui.activities.main.commands.AndroidAskForPassbookDownloadCommand;
import nl.cyrator.ui.activities.main.commands.AndroidCreateAskForConsentCommand;
import nl.cyrator.ui.activities.main.commands.AndroidHighlightMenuItemCommand;
import nl.cyrator.ui.activities.main.commands.AndroidInitializeMenuCommand;
import nl.cyrator.ui.activities.main.commands.AndroidInitializeProfileCommand;
import nl.cyrator.ui.activities.main.commands.AndroidListenForLogoutClickCommand;
import nl.cyrator.ui.activities.main.commands.AndroidListenForMenuItemClickCommand;
import nl.cyrator.ui.activities.main.commands.AndroidListenForProfileClickCommand;
import nl.cyrator.ui.activities.main.commands.AndroidMoveToLogoutCommand;
import nl.cyrator.ui.activities.main.commands.AndroidMoveToProfileCommand;
import nl.cyrator.ui.activities.main.commands.AndroidShowPageCommand;

public class AndroidMainCommandFactory implements InvitadoMainCommandFactory {
	/**
	 * Set once by the constructor and handed to every command built here, so each of those
	 * commands keeps a reference to this activity.
	 */
	private final AndroidMainScreen screen;

	/**
	 * AndroidMainScreen creates this factory in a field initializer, passing itself before
	 * onCreate has run and before any layout exists. That is why the constructor only stores the
	 * reference and touches no views.
	 */
	public AndroidMainCommandFactory(AndroidMainScreen activity) {
		this.screen = activity;
	}

	@Override
	public ApplyThemeCommand createApplyThemeCommand() {
		return new AndroidApplyThemeCommand(screen);
	};

	@Override
	public InitializeProfileCommand createInitializeProfileCommand() {
		return new AndroidInitializeProfileCommand(screen);
	}

	@Override
	public InitializeMenuCommand createInitializeMenuCommand() {
		// AndroidMainScreen.onBackPressed also calls this to toggle the menu, and gets a new
		// command object on every press.
		return new AndroidInitializeMenuCommand(screen);
	}

	@Override
	public ListenForMenuItemClickCommand createListenForMenuItemClickCommand() {
		return new AndroidListenForMenuItemClickCommand(screen);
	}

	@Override
	public ListenForProfileClickCommand createListenForProfileClickCommand() {
		return new AndroidListenForProfileClickCommand(screen);
	}

	@Override
	public ListenForLogoutClickCommand createListenForLogoutClickCommand() {
		return new AndroidListenForLogoutClickCommand(screen);
	}

	@Override
	public HighlightMenuitemCommand createHighlighMenuItemCommand() {
		return new AndroidHighlightMenuItemCommand(screen);
	}

	@Override
	public ShowPageCommand createShowPageCommand() {
		return new AndroidShowPageCommand(screen);
	}

	@Override
	public MoveToLogoutCommand createMoveToLogoutCommand() {
		return new AndroidMoveToLogoutCommand(screen);
	}

	@Override
	public MoveToProfileCommand createMoveToProfileCommand() {
		return new AndroidMoveToProfileCommand(screen);
	}

	@Override
	public AskForPassBookDownloadCommand createAskForPassbookDownloadCommand() {
		// Built around the activity so the command can show the passbook prompt on it.
		return new AndroidAskForPassbookDownloadCommand(this.screen);
	}

	@Override
	public AskForConsentCommand createAskFroConsentCommand() {
		return new AndroidCreateAskForConsentCommand(this.screen);
	}
}
