/*
 * Handles a request for a new login code by getting the navigation command from the factory and
 * running it at once.
 */
package nl.cyrator.logic.screens.login.receivers;

import nl.cyrator.logic.screens.login.InvitadoLoginCommandFactory;

public class NewCodeReceiver {

	private final InvitadoLoginCommandFactory factory;
	
	public NewCodeReceiver(InvitadoLoginCommandFactory factory) {
		this.factory				= factory;
	}
	
	public void request() {
		factory.createMoveToNewCodeCommand().go();
	}
}
