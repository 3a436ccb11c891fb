/*
 * Creates the command objects the login flow works with, one creator per command. LoginScreen asks
 * for a new command at each use rather than caching one. The four listen commands get their
 * receivers once in onDisplay, the auto-login command is created per attempt, and the offline
 * status command is created each time it is shown or hidden. LoginScreen passes this factory on to
 * LoginReceiver, InfoRequestReceiver and NewCodeReceiver.
 */
package nl.cyrator.logic.screens.login;

import nl.cyrator.logic.screens.login.commands.AutoLoginCommand;
import nl.cyrator.logic.screens.login.commands.ListenForAnonymousLoginCommand;
import nl.cyrator.logic.screens.login.commands.ListenForInfoRequestCommand;
import nl.cyrator.logic.screens.login.commands.ListenForLoginCommand;
import nl.cyrator.logic.screens.login.commands.ListenForNewCodeCommand;
import nl.cyrator.logic.screens.login.commands.MoveToAboutCommand;
import nl.cyrator.logic.screens.login.commands.MoveToDisclaimerCommand;
import nl.cyrator.logic.screens.login.commands.MoveToNewCodeCommand;
import nl.cyrator.logic.screens.login.commands.MoveToPrivacyCommand;
import nl.cyrator.logic.screens.login.commands.OfflineStatusCommand;
import nl.cyrator.logic.screens.login.commands.ProcessFailedLoginCommand;
import nl.cyrator.logic.screens.login.commands.ProcessLockedOutLoginCommand;
import nl.cyrator.logic.screens.login.commands.ProcessSuccessfulLoginCommand;
import nl.cyrator.logic.screens.login.commands.ResetLoginCommand;
import nl.cyrator.logic.screens.login.commands.ShowLoadingLoginCommand;

public interface InvitadoLoginCommandFactory {
    ListenForInfoRequestCommand createListenForInfoRequestCommand();

    AutoLoginCommand createAutoLoginCommand();

    ListenForLoginCommand createListenForLoginCommand();

    ListenForAnonymousLoginCommand createListenForAnonymousLoginCommand();

    ProcessSuccessfulLoginCommand createProcessSuccessfulLoginCommand();

    ProcessFailedLoginCommand createProcessFailedLoginCommand();

    ProcessLockedOutLoginCommand createProcessLockedOutLoginCommand();

    MoveToDisclaimerCommand createMoveToDisclaimerCommand();

    MoveToPrivacyCommand createMoveToPrivacyCommand();

    MoveToAboutCommand createMoveToAboutCommand();

    ListenForNewCodeCommand createListenForNewCodeCommand();

    ShowLoadingLoginCommand createShowLoadingLoginCommand();

    MoveToNewCodeCommand createMoveToNewCodeCommand();

    ResetLoginCommand createResetLoginCommand();

    /**
     * LoginScreen calls display on this command when the connection drops. It calls hide on
     * reconnect and when a prefetch round finishes.
     */
    OfflineStatusCommand createOfflineStatusCommand();
}
