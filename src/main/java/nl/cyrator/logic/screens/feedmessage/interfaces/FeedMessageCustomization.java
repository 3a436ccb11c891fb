package nl.cyrator.logic.screens.feedmessage.interfaces;

public interface FeedMessageCustomization
{
    /***
     * The title of the screen.
     * @param text The text
     */
    public void pageTitle(String text);

    /***
     * The placeholder text in the message textfield.
     * @param text The placeholder text.
     */
    public void messagePlaceHolder(String text);

    /***
     * The text on the button that selects or makes a photo.
     * @param text The button text.
     */
    public void selectorMakePhoto(String text);

    /***
     * The text on the button that initiates the action for selecting a photo from the phone.
     * @param text The button text.
     */
    public void selectPhoto(String text);

    /***
     * The text on the button that initiates the action for making a photo with the phone.
     * @param text The button text.
     */
    public void makePhoto(String text);

    /***
     * The text on the button that cancels the whole photo process. The user is thereafter not able
     * to place a photo in the current feed message.
     * @param text The button text.
     */
    public void cancelPhoto(String text);

    /***
     * The text on the button that initiates the action that finishes the process for adding a photo.
     * The added photo can be seen in the screen so the user can choose to place a different one.
     * @param text The button text.
     */
    public void addPhoto(String text);

    /***
     * The text on the button that cancels the action for placing a message. The previously typed
     * message is completely lost.
     * @param text The button text.
     */
    public void cancelMessage(String text);

    /***
     * The text on the button that initiates the action for placing a message to the server.
     * @param text The button text.
     */
    public void placeMessage(String text);

    /**
     * The success text shown after a message is placed; the name is spelled "succes" and
     * implementations must match it.
     */
    public void succesMessage(String text);

    /**
     * The error text shown when placing a message fails.
     */
    public void errorMessage(String text);
}
