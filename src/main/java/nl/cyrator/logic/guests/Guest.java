package nl.cyrator.logic.guests;

import java.io.Serializable;
import java.util.Set;

import nl.cyrator.logic.images.Image;
import nl.cyrator.logic.images.ImageProvider;

/**
 * Model representing the Guest.
 */
public class Guest implements Serializable {

    /**
     * imageProvider is transient, so a deserialized guest has no provider and getProfileImage
     * cannot use it.
     */
    private static final long serialVersionUID = -7849599143931584392L;
    /**
     * Properties of the guest.
     */
    private PropertyMap values;

    /**
     * Whether this is an anonymous guest.
     */
    private boolean isAnonymous = false;

    /**
     * Imageprovider to be used when provinding the profile image
     */
    private final transient ImageProvider imageProvider;

    /**
     * Profile image
     */
    private String profileImage;

    /**
     * The id of the guest on the backend
     */
    private Integer id;

    /**
     * @param values        Guests property values.
     * @param profileImage  The profile image of this guest.
     * @param id            The backend id of this guest.
     * @param isAnonymous   whether the guest is anonymous or not
     */
    public Guest(ImageProvider imageProvider, PropertyMap values, String profileImage, Integer id, boolean isAnonymous) {
        this.values = values;
        this.imageProvider = imageProvider;
        this.profileImage = profileImage;
        this.id = id;
        this.isAnonymous = isAnonymous;
    }

    /**
     * Copies values to prevent the values object
     * to be saved by reference and manipulated later.
     * The copy is not anonymous.
     *
     * @return a copy of the guest.
     */
    public Guest copyGuest() {
        // Needs non-null values and profileImage; the copy shares the image provider and is always
        // non-anonymous.
        return new Guest(this.imageProvider, this.values.copyPropertyMap(), new String(this.profileImage), this.id, false);
    }

    /**
     * Returns the value associated with the property that matches key.
     *
     * @param key The key of the property you want the value of.
     * @return The value of the property.
     */
    public String getValue(String key) {
        // An unknown key makes values.get return null, so this throws NullPointerException.
        return values.get(key).getValue();
    }

    /**
     * Sets the value of the Property that matches key.
     *
     * @param key   The key of the property you want the value of.
     * @param value The new value of the property
     */
    public void setValue(String key, String value) {
        // The key must already exist; set does not add new properties.
        values.set(key, value);
    }

    /**
     * Returns the Property that matches key.
     *
     * @param key The key of the Property you want.
     * @return The Property value object.
     */
    public Property getProperty(String key) {
        return values.get(key);
    }

    /**
     * Returns all the keys that represent properties
     *
     * @return keyset of the properties
     */
    public Set<String> keySet() {
        return this.values.keySet();
    }

    /**
     * @return The profile image of the guest.
     */
    public Image getProfileImage() {
        // Profile images are always requested at 128 by 128.
        return imageProvider.provide(profileImage, 128, 128);
    }

    /**
     * @return The profileImage string.
     */
    public String getProfileImageString() {
        return profileImage;
    }

    /**
     * @return The backend id of this guest.
     */
    public String getId() {
        // Throws NullPointerException when id is null.
        return id.toString();
    }

    /**
     * @return True if the guest is anonymous, false if not.
     */
    public boolean isAnonymous() {
        return isAnonymous;
    }

    /**
     * @return The id of guestId in Integer format.
     */
    public Integer getIdAsInt() {
        return id;
    }
}
