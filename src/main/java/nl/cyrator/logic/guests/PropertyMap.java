package nl.cyrator.logic.guests;

import java.io.Serializable;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class PropertyMap implements Serializable {

    private static final long serialVersionUID = 4556592240759582993L;

    private Map<String, Property> map;

    public PropertyMap() {
        // LinkedHashMap keeps insertion order, so keySet follows the order properties were added.
        map = new LinkedHashMap<>();
    }

    /**
     * Copies the current PropertyMap to a new one.
     *
     * @return A fresh copy of the map, not storing any references to the original object.
     */
    public PropertyMap copyPropertyMap() {
        // Fails with NullPointerException if any label or value is null.
        PropertyMap copiedPropertyMap = new PropertyMap();

        for (String key : this.keySet()) {
            Property property = this.get(key);
            copiedPropertyMap.put(
                    new String(property.getLabel()),
                    key,
                    new String(property.getValue()),
                    property.isRequired(),
                    property.isHidden(),
                    property.isSlider(),
                    property.isEditable());
        }
        return copiedPropertyMap;
    }

    /**
     * Add a new property.
     * @param label The human readable label for the property.
     * @param key The key of the property.
     * @param value The value of the property.
     * @param required Wether it is required to supply this property.
     * @param hidden Wether the property is hidden to the user.
     * @param isSlider Wether the property is implemented as a slider
     * @param isEditable Wether the property is editable by the user.
     */
    public void put(String label, String key, String value, boolean required, boolean hidden, boolean isSlider, boolean isEditable) {
        // Putting an existing key replaces its Property.
        map.put(key, new Property(label, value, required, hidden, isSlider, isEditable));
    }

    /**
     * Gets a property from the Property Map
     *
     * @param key  The key of the property
     * @return The property
     */
    public Property get(String key) {
        // Returns null for an unknown key.
        return map.get(key);
    }

    /**
     * @return The map from property key to property value
     */
    public Map<String, String> getMap() {
        // Result is a HashMap, so the property order is not kept.
        Map<String, String> result = new HashMap<>();
        for(String key: this.map.keySet()) {
            result.put(key, this.map.get(key).getValue());
        }
        return result;
    }

    /**
     * @return The keyset
     */
    public Set<String> keySet() {
        // Returned set is the live key view of the map; removing from it removes properties.
        return this.map.keySet();
    }

    /**
     * Sets a property value
     *
     * @param key    The key
     * @param value  The value
     */
    public void set(String key, String value) {
        // Throws NullPointerException for an unknown key.
        map.get(key).setValue(value);
    }
}
