/*
 * Builds the Android login commands that the shared login logic asks for. Each create method
 * returns a new command bound to the same AndroidLoginScreen, so every command acts on the one
 * activity given to the constructor. Calling a method twice yields two separate instances. The
 * factory holds no other state and does no work besides construction; what a command does with the
 * screen is decided by its own class.
 */
package nl.cyrator.ui.activities.login;

import nl.cyrator.logic.screens.login.InvitadoLoginCommandFactory;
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
import nl.cyrator.ui.activities.login.commands.AndroidAutoLoginCommand;
import nl.cyrator.ui.activities.login.commands.AndroidListenForAnonymousLoginCommand;
import nl.cyrator.ui.activities.login.commands.AndroidListenForInfoRequestCommand;
import nl.cyrator.ui.activities.login.commands.AndroidListenForLoginCommand;
import nl.cyrator.ui.activities.login.commands.AndroidListenForNewCodeCommand;
import nl.cyrator.ui.activities.login.commands.AndroidMoveToAboutCommand;
import nl.cyrator.ui.activities.login.commands.AndroidMoveToDisclaimerCommand;
import nl.cyrator.ui.activities.login.commands.AndroidMoveToNewCodeCommand;
import nl.cyrator.ui.activities.login.commands.AndroidMoveToPrivacyCommand;
import nl.cyrator.ui.activities.login.commands.AndroidOfflineStatusCommand;
import nl.cyrator.ui.activities.login.commands.AndroidProcessFailedLoginCommand;
import nl.cyrator.ui.activities.login.commands.AndroidProcessLockoutLoginCommand;
import nl.cyrator.ui.activities.login.commands.AndroidProcessSuccessfulLoginCommand;
import nl.cyrator.ui.activities.login.commands.AndroidResetLoginCommand;
import nl.cyrator.ui.activities.login.commands.AndroidShowLoadingLoginCommand;

/**
 * Android implementation for the login command factory.
 *
 * @see nl.cyrator.logic.screens.login.InvitadoLoginCommandFactory
 */
public class AndroidLoginCommandFactory implements InvitadoLoginCommandFactory {

    /**
     * Reference to the login screen.
     */
    private final AndroidLoginScreen screen;

    /**
     * Create the Android implementation of the login command factory.
     *
     * @param screen Activity containing the login screen.
     * @see nl.cyrator.logic.screens.login.InvitadoLoginCommandFactory
     */
    public AndroidLoginCommandFactory(AndroidLoginScreen screen) {
        // Stored once and handed to every command; the field is final, so commands created at any
        // time target this activity.
        this.screen = screen;
    }

    /**
     * The three listen-for methods return their command as the logic-side interface type, so
     * callers see only ListenForLoginCommand, ListenForInfoRequestCommand or
     * ListenForNewCodeCommand and not the Android class.
     */
    @Override
    public ListenForLoginCommand createListenForLoginCommand() {
        return new AndroidListenForLoginCommand(screen);
    }

    @Override
    public ListenForInfoRequestCommand createListenForInfoRequestCommand() {
        return new AndroidListenForInfoRequestCommand(screen);
    }

    @Override
    public ListenForNewCodeCommand createListenForNewCodeCommand() {
        return new AndroidListenForNewCodeCommand(screen);
    }

    /**
     * The four move-to methods differ only in the command class; each passes the screen unchanged.
     */
    @Override
    public MoveToAboutCommand createMoveToAboutCommand() {
        return new AndroidMoveToAboutCommand(screen);
    }

    @Override
    public MoveToDisclaimerCommand createMoveToDisclaimerCommand() {
        return new AndroidMoveToDisclaimerCommand(screen);
    }

    @Override
    public MoveToPrivacyCommand createMoveToPrivacyCommand() {
        return new AndroidMoveToPrivacyCommand(screen);
    }

    @Override
    public MoveToNewCodeCommand createMoveToNewCodeCommand() {
        return new AndroidMoveToNewCodeCommand(screen);
    }

    /**
     * Reset and show-loading commands get only the screen as input; the factory passes them
     * nothing else.
     */
    @Override
    public ResetLoginCommand createResetLoginCommand() {
        return new AndroidResetLoginCommand(screen);
    }

    @Override
    public ShowLoadingLoginCommand createShowLoadingLoginCommand() {
        return new AndroidShowLoadingLoginCommand(screen);
    }

    @Override
    public ProcessSuccessfulLoginCommand createProcessSuccessfulLoginCommand() {
        return new AndroidProcessSuccessfulLoginCommand(screen);
    }

    @Override
    public ProcessFailedLoginCommand createProcessFailedLoginCommand() {
        return new AndroidProcessFailedLoginCommand(screen);
    }

    /**
     * Auto-login and offline-status commands, like the rest, take nothing from the factory except
     * the screen reference.
     */
    @Override
    public AutoLoginCommand createAutoLoginCommand() {
        return new AndroidAutoLoginCommand(screen);
    }

    @Override
    public OfflineStatusCommand createOfflineStatusCommand() {
        return new AndroidOfflineStatusCommand(screen);
    }

    /**
     * Returned as ProcessLockedOutLoginCommand, while the class built is
     * AndroidProcessLockoutLoginCommand.
     */
    @Override
    public ProcessLockedOutLoginCommand createProcessLockedOutLoginCommand() {
        return new AndroidProcessLockoutLoginCommand(screen);
    }

    /**
     * Since the class implements InvitadoLoginCommandFactory, any method added to that interface
     * needs a matching create method here returning an Android command built from the screen.
     */
    @Override
    public ListenForAnonymousLoginCommand createListenForAnonymousLoginCommand() {
        return new AndroidListenForAnonymousLoginCommand(screen);
    }
}
