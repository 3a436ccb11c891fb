/*
 * Callback for the two buttons of the dialog that asks before a notification's page is opened.
 */
package nl.cyrator.logic.screens.main;

public interface AskForConsentCommandCallback {

	public void cancelClicked();
	
	public void okClicked();
}
