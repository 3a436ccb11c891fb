package nl.cyrator.logic.screens.main.receivers;

import nl.cyrator.logic.InvitadoApplication;
import nl.cyrator.logic.registry.Registry;
import nl.cyrator.logic.screens.main.InvitadoMainCommandFactory;
import nl.cyrator.logic.screens.main.api.LogoutApiCall;
import nl.cyrator.logic.screens.main.listeners.AdditionalMenuItemClickListener;

/**
 * Clickreceiver for when the logout option in the menu has been clicked.
 * <p>
 * Makes sure that the user gets logged out completely.
 * 
 */
public class LogoutClickReceiver implements AdditionalMenuItemClickListener {

    private final InvitadoMainCommandFactory factory;
    private final Registry registry;
    
    /**
     * Construct the receiver
     * 
     * @param factory the factory that will spawn the command to go to the logout screen
     * @param registry registry for closing the session
     */
    public LogoutClickReceiver(InvitadoMainCommandFactory factory, Registry registry) {
        this.factory = factory;
        this.registry = registry;
        
        // Registers this receiver with the application as soon as it exists, so a logout can also
        // be triggered from outside the menu.
        InvitadoApplication.registerLogoutReceiver(this);
    }
    
    /**
     * Logs the user out and moves the app to the logout screen. Is called from the UI.
     */
    public void logout() {
        // An empty default lets a missing token fall through the length check instead of failing
        // on null.
        String sessionToken = registry.getString("sessionToken", "");
        
        // Only a stored token is sent to the server and cleared, but the autologin data below is
        // removed in every case.
        if (sessionToken.length() > 0) {
            //Send logout request to the server
            new LogoutApiCall(sessionToken).start();
            
            //Remove session token in registry
            registry.remove("sessionToken");
            
            //Remove session token in application
            InvitadoApplication.getInstance().setSessionToken("");
        }
        
        //Remove information used for autologin
        registry.remove("autologin");
        // Email and code are removed together with the autologin flag so that no stored
        // credentials survive a logout.
        registry.remove("email");
        registry.remove("code");
        
        //Move to logout screen
        factory.createMoveToLogoutCommand().go();
    }

    @Override
    public void performAction() {
        logout();
    }

}
