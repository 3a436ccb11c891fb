/*
 * Receives the colours ContentScreenTheming resolved for the screen.
 */
package nl.cyrator.logic.screens.content.commands;

import nl.cyrator.logic.screens.content.ContentScreenTheming;

public interface ApplyContentThemeCommand {
    void apply(ContentScreenTheming theming);
}
