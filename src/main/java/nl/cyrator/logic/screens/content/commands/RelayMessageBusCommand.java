/*
 * Argument-free command whose listening setup lies with its implementation.
 */
package nl.cyrator.logic.screens.content.commands;

public interface RelayMessageBusCommand {

    void listenForRelayMessage();

}
