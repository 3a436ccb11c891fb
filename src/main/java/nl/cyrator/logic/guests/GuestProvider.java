package nl.cyrator.logic.guests;

/**
 * The GuestProvider will provide the Guest object that represents the current guest.
 */
public class GuestProvider {

    private Guest guest;

    /**
     * Instantiates the GuestProvider with an empty guest.
     */
    public GuestProvider() {
        // Placeholder guest with no provider or values: value and image calls fail, while
        // getIdAsInt returns -1 for beacon samples.
        guest = new Guest(null, null, null, -1, false);
    }

    /**
     * Saves the guest in the guest provider.
     *
     * @param guest The guest to be stored.
     */
    public void save(Guest guest) {
        this.guest = guest;
    }

    /**
     * @return The stored guest.
     */
    public Guest provide() {
        return guest;
    }
}
