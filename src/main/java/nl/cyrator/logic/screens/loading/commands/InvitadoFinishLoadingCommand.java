/*
 * Single-method command that signals that loading has finished.
 */
package nl.cyrator.logic.screens.loading.commands;

public interface InvitadoFinishLoadingCommand {
    void finish();
}
