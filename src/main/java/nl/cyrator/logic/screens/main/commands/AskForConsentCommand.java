package nl.cyrator.logic.screens.main.commands;

import nl.cyrator.logic.notifications.Notification;
import nl.cyrator.logic.pages.Page;
import nl.cyrator.logic.screens.main.AskForConsentCommandCallback;

/**
 * Command that can be used to ask the user for consent.
 */
public interface AskForConsentCommand {

    /**
     * The callback receives the user's answer to the message, with the confirm and cancel labels
     * shown.
     */
    void ask(Notification note, Page page, String message, String confirmText, String cancelText, AskForConsentCommandCallback callback);
}
