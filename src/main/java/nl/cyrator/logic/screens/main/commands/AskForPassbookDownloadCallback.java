package nl.cyrator.logic.screens.main.commands;

/**
 * Callback for handling feedback on the passbook.
 */
public interface AskForPassbookDownloadCallback {

    /**
     * Called when the user accepts the download.
     */
    void assumeDownload();

    /**
     * Called when the user postpones the download.
     */
    void later();

    /**
     * Called when the user refuses further prompts.
     */
    void dontAskAgain();
}
