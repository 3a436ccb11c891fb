/*
 * Shows the page title; called after the theme is applied.
 */
package nl.cyrator.logic.screens.content.commands;

public interface InvitadoShowTitleCommand {
    void show(String title);
}
