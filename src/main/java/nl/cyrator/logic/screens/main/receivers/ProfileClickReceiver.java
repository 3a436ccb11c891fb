package nl.cyrator.logic.screens.main.receivers;

import nl.cyrator.logic.screens.main.InvitadoMainCommandFactory;
import nl.cyrator.logic.screens.main.listeners.AdditionalMenuItemClickListener;

/**
 * Clickreceiver for when the profile option in the menu has been clicked
 * 
 */
public class ProfileClickReceiver implements AdditionalMenuItemClickListener {

    private final InvitadoMainCommandFactory factory;
    
    /**
     * Constructs the receiver
     * 
     * @param factory the factory to spawn the command to move the app to the profile screen
     */
    public ProfileClickReceiver(InvitadoMainCommandFactory factory) {
        this.factory = factory;
    }

    /**
     * Moves the app to the edit profile screen. Is called from the UI.
     */
    public void editProfile() {
        // A new move command is created on every click rather than reused.
        factory.createMoveToProfileCommand().go();
    }
    
    @Override
    public void performAction() {
        editProfile();
    }

}
