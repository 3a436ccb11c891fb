/*
 * Starts a guest login from the login screen. Each entry point first shows the loading state
 * through a factory command, then starts a LoginApiCall with a new LoginApiCallback, which gets
 * the registry, factory and thread handler to handle the result. The two code-based methods return
 * at once, showing nothing, when the code is empty.
 */
package nl.cyrator.logic.screens.login.receivers;

import nl.cyrator.logic.guests.GuestFactory;
import nl.cyrator.logic.guests.GuestProvider;
import nl.cyrator.logic.pages.blocks.ThreadHandler;
import nl.cyrator.logic.registry.Registry;
import nl.cyrator.logic.screens.login.InvitadoLoginCommandFactory;
import nl.cyrator.logic.screens.login.api.LoginApiCall;
import nl.cyrator.logic.screens.login.api.LoginApiCallback;
import nl.cyrator.logic.settings.Settings;

public class LoginReceiver {

	private final GuestProvider guestProvider;
	private final GuestFactory guestFactory;
	private final Registry registry;
	private final InvitadoLoginCommandFactory factory;
	private final ThreadHandler handler;
	/**
	 * Passed to every login call; it is not final, but only the constructor sets it.
	 */
	private String cacheDirectory;
	
	public LoginReceiver(GuestProvider guestProvider, GuestFactory guestFactory, Registry registry, InvitadoLoginCommandFactory factory, ThreadHandler handler, String cacheDirectory) {
		this.guestProvider				= guestProvider;
		this.guestFactory				= guestFactory;
		this.registry					= registry;
		this.factory					= factory;
		this.handler					= handler;
		this.cacheDirectory				= cacheDirectory;
	}
	
	public void login(String loginCode) {
		// An empty code is ignored before the loading indicator appears; a null code throws
		// NullPointerException here.
		if(loginCode.equals("")) {
			return;
		}
		
		factory.createShowLoadingLoginCommand().show();
	
		// start() does not wait, so the login result arrives later through the callback and not
		// from this method.
		new LoginApiCall(guestProvider, guestFactory, loginCode, new LoginApiCallback(registry, factory, handler), cacheDirectory).start();
	}
	
	public void login(String loginCode, String secondaryCode) {
		if(loginCode.equals("")) {
			return;
		}
		
		factory.createShowLoadingLoginCommand().show();
	
		// Same flow as the single-code login, but the secondary code is passed to the call as
		// well.
		new LoginApiCall(guestProvider, guestFactory, loginCode, secondaryCode, new LoginApiCallback(registry, factory, handler), cacheDirectory).start();
	}
	
	public void anonymousLogin() {
		factory.createShowLoadingLoginCommand().show();
		// The anonymous guest id from settings takes the place of a user code. The id comes before
		// the guest factory here, unlike in the code-based calls.
		new LoginApiCall(guestProvider, Settings.get("anonymousGuestId"), guestFactory, new LoginApiCallback(registry, factory, handler), cacheDirectory).start();	
	}
}
