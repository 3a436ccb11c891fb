package nl.cyrator.logic.screens.profile.listeners;

import nl.cyrator.logic.guests.Guest;
import nl.cyrator.logic.guests.Property;
import nl.cyrator.logic.theming.InvitadoColor;

/**
 * Explains what should happen whenever the guest is trying to change his profile.
 */
public interface OnProfileStatusChangeListener {

    /**
     * Explains what should happen when the passbook has to be shown.
     * @param barcodeContent The passbook data that has to be shown.
     */
    void onChangePassbook(byte[] barcodeContent);

    /**
     * Explains what should happen when changing the profile of the guest has failed.
     * @param title The title that has to be shown.
     * @param message The message that has to be shown.
     * @param buttonText The text of the button that has to be shown.
     * @param background The background color of the message.
     * @param textColor The text color of the message.
     */
    void onChangeError(String title, String message, String buttonText, InvitadoColor background, InvitadoColor textColor);

    /**
     * Explains what should happen when changing the profile of the guest is successful.
     * @param guest The guest whose profile is changed.
     * @param buttonText The text of the button that has to be shown.
     * @param showPassbook Whether the passbook has to be shown after the change.
     */
    void onChangeSuccessful(Guest guest, String buttonText, boolean showPassbook);

    /**
     * Explains what should happen when changing the profile of the guest is cancelled.
     */
    void onChangeCancel();

    /**
     * Explains what should happen when the guest tries to change his profile,
     * but his profile is missing a property.
     * @param property The property that is missing.
     * @param title The title that has to be shown.
     * @param message The message that has to be shown.
     * @param buttonText The text of the button that has to be shown.
     * @param background The background color of the message.
     * @param textColor The text color of the message.
     */
    void onPropertyMissing(Property property, String title, String message, String buttonText, InvitadoColor background, InvitadoColor textColor);

    /**
     * Explains what should happen when the changes are being saved for the profile of the guest.
     */
    void onChangeLoading();
}
