/*
 * Supplies the command that LoadingPrefetcherCallback runs to end the loading screen.
 */
package nl.cyrator.logic.screens.loading;

import nl.cyrator.logic.screens.loading.commands.InvitadoFinishLoadingCommand;

public interface InvitadoLoadingCommandFactory
{
    public InvitadoFinishLoadingCommand createFinishLoadingCommand();
}
