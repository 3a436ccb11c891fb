package nl.cyrator.logic.guests;

import nl.cyrator.logic.images.ImageProvider;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GuestFactory {

    /**
     * Imageprovide to parse profile images with
     */
    private final ImageProvider imageProvider;

    /**
     * Constructor
     *
     * @param imageProvider Imageprovide which parses the profile images
     */
    public GuestFactory(ImageProvider imageProvider) {
        this.imageProvider = imageProvider;
    }

    /**
     * Construct the guest object from JSON data.
     *
     * @param json JSONObject representation of a guest
     * @return Guest object containing all data from json.
     * @throws org.json.JSONException When the provided json does not have the required data.
     */
    public Guest create(JSONObject json) throws JSONException {
        // Properties keep the order of the JSON array because PropertyMap is insertion ordered.
        PropertyMap propertyMap = new PropertyMap();
        // A missing "properties" array throws JSONException; an empty one gives a guest without
        // properties.
        JSONArray properties = json.getJSONArray("properties");
        boolean isAnonymous = false;
        if (properties.length() > 0) {
            for (int i = 0; i < properties.length(); i++) {
                JSONObject property = properties.getJSONObject(i);
                // isSlider defaults to false and editable to true when absent.
                boolean isSlider = false;
                if (property.has("isSlider")) {
                    isSlider = property.getBoolean("isSlider");
                }
                boolean isEditable = true;
                if (property.has("editable")) {
                    isEditable = property.getBoolean("editable");
                }
                // Anonymity is a guest-level flag; the last property carrying it decides.
                if (property.has("isAnonymous")) {
                    isAnonymous = property.getBoolean("isAnonymous");
                }

                // label, key, value, required and hidden are mandatory; a duplicate key replaces
                // the earlier property but keeps its position.
                propertyMap.put(
                        property.getString("label"),
                        property.getString("key"),
                        property.getString("value"),
                        property.getBoolean("required"),
                        property.getBoolean("hidden"),
                        isSlider,
                        isEditable
                );
            }
        }

        // profilePhoto and id are mandatory as well.
        return this.create(
                propertyMap,
                json.getString("profilePhoto"),
                json.getInt("id"),
                isAnonymous
        );
    }

    /**
     * Create a new Guest object.
     *
     * @param properties The guest does have a list of properties.
     * @param profileImage The profileImage of the guest.
     * @param id The id of the guest on the backend.
     * @param isAnonymous Wheter it is a full guest, or an anonymously logged in guest.
     * @return Guest object.
     */
    public Guest create(PropertyMap properties, String profileImage, Integer id, boolean isAnonymous) {
        return new Guest(
                imageProvider,
                properties,
                profileImage,
                id,
                isAnonymous
        );
    }
}
