package nl.cyrator.logic.guests;

import java.io.Serializable;

/**
 * A property of a Guest
 */
public class Property implements Serializable {

    private static final long serialVersionUID = 5005757637449830633L;

    /**
     * The label, this is the human readable from the Property.
     */
    private final String label;

    /**
     * The value of the Property.
     */
    private String value;

    /**
     * Wether the value is required.
     */
    private final boolean required;

    /**
     * Wether the value is hidden from the user.
     */
    private final boolean hidden;

    /**
     * Wether the value is a slider.
     */
    private final boolean isSlider;

    /**
     * Wether the value can be edited by the user.
     */
    private final boolean isEditable;

    /**
     *
     * @param label  Human readable string to represent the key.
     * @param value  The user provided value.
     * @param required Wether the value is required or not.
     * @param hidden Wether the value is hidden or not.
     * @param isSlider Wether the value is a slider
     * @param isEditable Wether the value is editable by the user.
     */
    public Property(String label, String value, boolean required, boolean hidden, boolean isSlider, boolean isEditable) {

        // Only value can change after construction; label and flags are fixed.
        this.label = label;
        this.value = value;
        this.required = required;
        this.hidden = hidden;
        this.isSlider = isSlider;
        this.isEditable = isEditable;
    }

    /**
     * @return The value of the Property.
     */
    public String getValue() {
        return value;
    }

    /**
     * @return Wether the value is required or not.
     */
    public boolean isRequired() {
        return required;
    }

    /**
     * @return Wether the value is hidden or not.
     */
    public boolean isHidden() {
        return hidden;
    }

    /**
     * @return Return the human readable key.
     */
    public String getLabel() {
        return label;
    }

    /**
     * Changes the value of the Property
     *
     * @param value The new value.
     */
    public void setValue(String value) {
        this.value = value;
    }

    /**
     * @return Wether the value is a slider.
     */
    public boolean isSlider() {
        return isSlider;
    }

    /**
     * @return Wether the value is editable by the user.
     */
    public boolean isEditable() {
        return isEditable;
    }
}
