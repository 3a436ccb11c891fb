package nl.cyrator.logic.screens.profile.listeners;

/**
 * Listener for the "More" button on the profile screen; implementations decide what the click
 * does.
 */
public interface MoreButtonClickListener {
    /**
     * Explains what should happen when the "More" button is clicked.
     */
    void clicked();
}
