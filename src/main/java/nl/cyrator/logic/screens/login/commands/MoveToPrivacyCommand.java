/*
 * Goes to the privacy screen with its text, background color and theming.
 */
package nl.cyrator.logic.screens.login.commands;

import nl.cyrator.logic.screens.login.InfoScreenTheming;

public interface MoveToPrivacyCommand {
    void go(String disclaimer, String backgroundColor, InfoScreenTheming theming);
}
