/*
 * Records how the login code is kept after a successful login, using three registry entries, and
 * every method then goes on through the successful-login command.
 */
package nl.cyrator.logic.screens.login.receivers;

import nl.cyrator.logic.registry.Registry;
import nl.cyrator.logic.screens.login.InvitadoLoginCommandFactory;

public class RememberCodeReceiver {
	
	private final Registry registry;
	private final InvitadoLoginCommandFactory factory;

	public RememberCodeReceiver(Registry registry, InvitadoLoginCommandFactory factory) {
		this.registry				= registry;
		this.factory				= factory;
	}
	
	/**
	 * Touch ID and autologin are set as exclusive: storing the code for Touch ID turns autologin
	 * off, and remember() does the reverse.
	 */
	public void enableTouchID(String loginCode) {
		registry.setBoolean("touchID", true);
		registry.setString("logincode", loginCode);	
		registry.setBoolean("autologin", false);
		
		factory.createProcessSuccessfulLoginCommand().process();
	}
	
	public void remember(String loginCode) {
		registry.setBoolean("autologin", true);
		registry.setString("logincode", loginCode);
		registry.setBoolean("touchID", false);
		
		factory.createProcessSuccessfulLoginCommand().process();
	}

	public void forget() {
		registry.setBoolean("autologin", false);
		// forget() keeps the keys but writes false and an empty code, while remindLater() removes
		// all three keys.
		registry.setString("logincode", "");	
		registry.setBoolean("touchID", false);
		
		factory.createProcessSuccessfulLoginCommand().process();
	}

	public void remindLater() {
		registry.remove("autologin");
		registry.remove("logincode");	
		registry.remove("touchID");

		factory.createProcessSuccessfulLoginCommand().process();
	}
}
