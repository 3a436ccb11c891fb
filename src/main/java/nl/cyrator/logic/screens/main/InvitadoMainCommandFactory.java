/*
 * Creates the commands through which the main screen logic drives its view. They show the guest
 * profile, build and highlight the menu, apply the theme, show pages, move to the profile or
 * logout, register click listeners, and ask for consent or a pass download. MainScreen asks for a
 * command each time it acts, so each implementation decides whether a new command is returned on
 * each call.
 */
package nl.cyrator.logic.screens.main;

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

public interface InvitadoMainCommandFactory {

	public InitializeProfileCommand createInitializeProfileCommand();

	public ListenForLogoutClickCommand createListenForLogoutClickCommand();
		
	public MoveToLogoutCommand createMoveToLogoutCommand();
	
	public InitializeMenuCommand createInitializeMenuCommand();
	
	public ListenForProfileClickCommand createListenForProfileClickCommand();

	public ListenForMenuItemClickCommand createListenForMenuItemClickCommand();
	
	public ApplyThemeCommand createApplyThemeCommand();
	
	public AskForConsentCommand createAskFroConsentCommand();
	
	public MoveToProfileCommand createMoveToProfileCommand();

	/**
	 * MainScreen pairs this with the highlight command each time, so the page shown and the menu
	 * item highlighted match.
	 */
	public ShowPageCommand createShowPageCommand();
	
	public HighlightMenuitemCommand createHighlighMenuItemCommand();
	
	/**
	 * MainScreenAskForPassbookDownload creates this command once, in its constructor, and reuses
	 * it for every later prompt.
	 */
	public AskForPassBookDownloadCommand createAskForPassbookDownloadCommand();
}
