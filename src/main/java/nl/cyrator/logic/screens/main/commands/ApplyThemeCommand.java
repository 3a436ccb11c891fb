package nl.cyrator.logic.screens.main.commands;

import nl.cyrator.logic.screens.main.MainScreenTheming;

/**
 * Command that's used for applying theming.
 */
public interface ApplyThemeCommand {

    /**
     * Applies the resolved main screen theming.
     */
    void apply(MainScreenTheming theme);
}
