package nl.cyrator.logic.screens.main.commands;

/**
 * Command used for asking the user to download the passbook.
 */
public interface AskForPassBookDownloadCommand {

    /**
     * Bytes are the passbook content; the three texts label the answers.
     */
    void ask(byte[] bytes, AskForPassbookDownloadCallback callback, String alertTitle, String alertMessage, String assumeDownloadText, String laterText, String dontAskAgainText);
}
