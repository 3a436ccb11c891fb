/*
 * Declares what a platform screen must offer the profile logic. This includes setting the title
 * and button labels, showing a guest and setting property values, wiring the save, close,
 * passbook-download and more-button actions, and applying a ProfileTheming.
 */
package nl.cyrator.logic.screens.profile;

import nl.cyrator.logic.guests.Guest;
import nl.cyrator.logic.guests.GuestFactory;
import nl.cyrator.logic.guests.Property;
import nl.cyrator.logic.screens.profile.listeners.MoreButtonClickListener;
import nl.cyrator.logic.screens.profile.receivers.ProfileChangeReceiver;

public interface ProfileUIScreen {
    public void setProfileScreenTitle(String title);
    public void setSaveProfileButton(String title);
    public void setDownloadPassbookButton(String title);
    public void showGuest(Guest guest);
    /**
     * listenForSave receives the earlier Guest as old, together with a GuestFactory and the
     * receiver to notify.
     */
    public void listenForSave(ProfileChangeReceiver onSuccess, GuestFactory guestFactory, Guest old);
    public void listenForClose(ProfileChangeReceiver onSuccess);
    public void listenForPassbookDownload(byte[] data);
    public Guest getNewGuest();
    public void applyTheme(ProfileTheming theming);
    public void setMoreButton(String label, MoreButtonClickListener listener);
    public void visitMoreButtonUrl(String url);
    public void setValueForProperty(String key, Property property);
}
