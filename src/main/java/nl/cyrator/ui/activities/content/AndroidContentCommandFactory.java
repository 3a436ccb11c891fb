/*
 * Builds the Android versions of the commands that the shared content-screen logic uses to draw a
 * page. The title, page setup, block and theme commands act on views of the hosting
 * AndroidMainScreen, found by id. The active-page command is given the content fragment instead,
 * so the logic can register its ActivePageReceiver there. Each call returns a new command, so the
 * commands share nothing beyond the two screens passed to the constructor.
 */
package nl.cyrator.ui.activities.content;

import nl.cyrator.logic.screens.content.InvitadoContentCommandFactory;
import nl.cyrator.logic.screens.content.commands.ApplyContentThemeCommand;
import nl.cyrator.logic.screens.content.commands.InvitadoListenForActivePageCommand;
import nl.cyrator.logic.screens.content.commands.InvitadoPreparePageCommand;
import nl.cyrator.logic.screens.content.commands.InvitadoShowBlocksCommand;
import nl.cyrator.logic.screens.content.commands.InvitadoShowTitleCommand;
import nl.cyrator.ui.activities.content.commands.AndroidActivePageReceiverCommand;
import nl.cyrator.ui.activities.content.commands.AndroidContentThemeCommand;
import nl.cyrator.ui.activities.content.commands.AndroidPreparePageCommand;
import nl.cyrator.ui.activities.content.commands.AndroidShowBlocksCommand;
import nl.cyrator.ui.activities.content.commands.AndroidShowTitleCommand;
import nl.cyrator.ui.activities.main.AndroidMainScreen;

public class AndroidContentCommandFactory implements InvitadoContentCommandFactory
{
	private final AndroidMainScreen screen;
	private final AndroidContentScreen androidContentScreen;

	public AndroidContentCommandFactory(AndroidMainScreen screen, AndroidContentScreen androidContentScreen)
	{
		this.screen = screen;
		this.androidContentScreen = androidContentScreen;
	}

	@Override
	public InvitadoShowTitleCommand createShowTitleCommand()
	{
		return new AndroidShowTitleCommand(screen);
	}

	@Override
	public InvitadoPreparePageCommand createPreparePageCommand()
	{
		return new AndroidPreparePageCommand(screen);
	}

	@Override
	public InvitadoShowBlocksCommand createShowBlocksCommand()
	{
		return new AndroidShowBlocksCommand(screen);
	}

	@Override
	public ApplyContentThemeCommand applyTheme()
	{
		return new AndroidContentThemeCommand(screen);
	}

	@Override
	public InvitadoListenForActivePageCommand listenForActivePageCommand()
	{
		// The fragment holds the receiver because it is the fragment that knows which page it was
		// created for.
		return new AndroidActivePageReceiverCommand(androidContentScreen);
	}
}
