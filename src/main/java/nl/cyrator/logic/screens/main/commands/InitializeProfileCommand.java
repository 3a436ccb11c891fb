package nl.cyrator.logic.screens.main.commands;

import nl.cyrator.logic.guests.Guest;

/**
 * Command for showing a guest.
 */
public interface InitializeProfileCommand {

    /**
     * Shows the given guest in the profile area.
     */
    void showGuest(Guest guest);
}
