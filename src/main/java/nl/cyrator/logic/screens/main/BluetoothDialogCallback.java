/*
 * Callback for the three answers a user can give in a Bluetooth prompt dialog.
 */
package nl.cyrator.logic.screens.main;

public interface BluetoothDialogCallback {

	public void presumeTurnedOn();
	
	public void later();
	
	public void dontAskAgain();
}
