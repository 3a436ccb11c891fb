package nl.cyrator.logic.theming;

import java.io.Serializable;

/**
 * Provide an interface for a color picker
 *
 */
public interface ColorPicker extends Serializable {
    /**
     * Picks a color by the given identifier
     * @param identifier The identifier to find the color
     * @return The color associated with that identifier
     */
    InvitadoColor getColor(String identifier);

    /**
     * Picks a color by the given identifier
     * @param identifier The identifier to find the color
     * @param direction The direction this gradient is in
     * @param colors The colors that form the gradient
     * @return The color associated with that identifier
     */
    InvitadoColor getColor(String identifier, Theming.GradientDirection direction, String[] colors);
}
