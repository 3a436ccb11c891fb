/*
 * Goes to the about screen with text, background color and theming.
 */
package nl.cyrator.logic.screens.login.commands;

import nl.cyrator.logic.screens.login.InfoScreenTheming;

public interface MoveToAboutCommand {
    void go(String about, String backgroundColor, InfoScreenTheming theming);
}
