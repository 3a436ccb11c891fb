/*
 * Supplies the commands ContentScreen.onCreate runs, each fetched once per onCreate in the order
 * listen, theme, title, prepare, blocks. Implementations decide what these commands do with the
 * data they receive.
 */
package nl.cyrator.logic.screens.content;

import nl.cyrator.logic.screens.content.commands.ApplyContentThemeCommand;
import nl.cyrator.logic.screens.content.commands.InvitadoListenForActivePageCommand;
import nl.cyrator.logic.screens.content.commands.InvitadoPreparePageCommand;
import nl.cyrator.logic.screens.content.commands.InvitadoShowBlocksCommand;
import nl.cyrator.logic.screens.content.commands.InvitadoShowTitleCommand;

public interface InvitadoContentCommandFactory {

    InvitadoListenForActivePageCommand listenForActivePageCommand();

    InvitadoShowTitleCommand createShowTitleCommand();

    InvitadoShowBlocksCommand createShowBlocksCommand();

    InvitadoPreparePageCommand createPreparePageCommand();

    ApplyContentThemeCommand applyTheme();
}
