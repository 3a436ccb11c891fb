/*
 * Hands out AndroidColor instances for the shared theming code, passing the color string and any
 * gradient settings straight to the matching constructor.
 */
package nl.cyrator.ui.logic.theming;

import nl.cyrator.logic.theming.ColorPicker;
import nl.cyrator.logic.theming.InvitadoColor;
import nl.cyrator.logic.theming.Theming;

public class AndroidColorPicker implements ColorPicker {
    @Override
    public InvitadoColor getColor(String color, Theming.GradientDirection gradientDirection, String[] gradientColors) {
        return new AndroidColor(color, gradientDirection, gradientColors);
    }

    @Override
    public InvitadoColor getColor(String color) {
        return new AndroidColor(color);
    }
}
