/*
 * Reads info screen styling from the global Settings store and turns color keys into InvitadoColor
 * values through the injected ColorPicker. The picker is its only state, so each getter reads the
 * current settings on every call.
 */
package nl.cyrator.logic.screens.login;

import java.io.Serializable;

import nl.cyrator.logic.settings.Settings;
import nl.cyrator.logic.theming.ColorPicker;
import nl.cyrator.logic.theming.InvitadoColor;
import nl.cyrator.logic.theming.Theming;

public class InfoScreenTheming implements Serializable {

    private static final long serialVersionUID = 5376246640989798718L;
    private final ColorPicker colorPicker;

    public InfoScreenTheming(ColorPicker colorPicker) {
        this.colorPicker = colorPicker;
    }

    public InvitadoColor getBackgroundColor(){
        return colorPicker.getColor(Settings.get("info_screen_background_color"));
    }

    public InvitadoColor getTopBarColor(){
        Theming.GradientDirection gradientDirection = Theming.GradientDirection.LEFT_TO_RIGHT;
        // Defaults to left-to-right. Only the exact value "top_to_bottom" switches the direction,
        // and a missing key keeps the default.
        gradientDirection = Settings.get("info_screen_topbar_gradient_direction") != null && Settings.get("info_screen_topbar_gradient_direction").equals("top_to_bottom") ? Theming.GradientDirection.TOP_TO_BOTTOM : gradientDirection;
        // A missing key passes null colors to the picker; a value of "a,b" gives {"a","b"}.
        String[] colors = Settings.get("info_screen_topbar_gradient_colors") != null ? Settings.get("info_screen_topbar_gradient_colors").split(",") : null;
        return colorPicker.getColor(Settings.get("info_screen_topbar_color"), gradientDirection, colors);
    }

    public InvitadoColor getTopBarTextColor(){
        return colorPicker.getColor(Settings.get("info_screen_topbar_text_color"));
    }

    public String getCloseIconName(){
        return Settings.get("close_icon_image");
    }

    public String[] getTopBarTextFont(){
        // Unlike the color getters, a missing font key throws NullPointerException here.
        return Settings.get("info_screen_topbar_text_font").split(",");
    }

    public String getStatusBarColor() {
        return Settings.get("info_screen_statusbar_color");
    }
}
