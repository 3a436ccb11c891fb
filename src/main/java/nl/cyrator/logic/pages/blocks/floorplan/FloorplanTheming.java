/*
 * Looks up floorplan colors from the current theme by style class and key, with a base theme color
 * as the fallback. Object colors and the custom variants take the class from the caller, which can
 * be an item's class. The textColor, strokeColor and fillColor methods use the block's own class
 * given at construction. The provider is asked again on each call.
 */
package nl.cyrator.logic.pages.blocks.floorplan;

import nl.cyrator.logic.theming.InvitadoColor;
import nl.cyrator.logic.theming.Theming;
import nl.cyrator.logic.theming.ThemingProvider;

public class FloorplanTheming {

    private final ThemingProvider themingProvider;
    private final String customClass;

    public FloorplanTheming(ThemingProvider themingProvider, String customClass) {
        this.themingProvider = themingProvider;
        this.customClass = customClass;
    }

    /**
     * The object text color falls back to PRIMARY, while the object stroke and fill colors below
     * fall back to TERTIARY.
     */
    public InvitadoColor objectTextColor(String customClass) {
        return themingProvider.provide().getColor(customClass, "floorplan.object.text", Theming.BaseColor.PRIMARY);
    }

    public InvitadoColor objectStrokeColor(String customClass) {
        return themingProvider.provide().getColor(customClass, "floorplan.object.stroke", Theming.BaseColor.TERTIARY);
    }

    public InvitadoColor objectFillColor(String customClass) {
        return themingProvider.provide().getColor(customClass, "floorplan.object.fill", Theming.BaseColor.TERTIARY);
    }

    /**
     * Active-item colors use the block-level class and fall back to PRIMARY.
     */
    public InvitadoColor textColor() {
        return themingProvider.provide().getColor(this.customClass, "floorplan.activeItem.text", Theming.BaseColor.PRIMARY);
    }

    public InvitadoColor strokeColor() {
        return themingProvider.provide().getColor(this.customClass, "floorplan.activeItem.stroke", Theming.BaseColor.PRIMARY);
    }

    public InvitadoColor fillColor() {
        return themingProvider.provide().getColor(this.customClass, "floorplan.activeItem.fill", Theming.BaseColor.PRIMARY);
    }

    /**
     * The same active-item keys as above, but resolved for a caller-supplied class such as an
     * item's "matched" or "nomatch".
     */
    public InvitadoColor customTextColor(String customClass) {
        return themingProvider.provide().getColor(customClass, "floorplan.activeItem.text", Theming.BaseColor.PRIMARY);
    }

    public InvitadoColor customStrokeColor(String customClass) {
        return themingProvider.provide().getColor(customClass, "floorplan.activeItem.stroke", Theming.BaseColor.PRIMARY);
    }

    public InvitadoColor customFillColor(String customClass) {
        return themingProvider.provide().getColor(customClass, "floorplan.activeItem.fill", Theming.BaseColor.PRIMARY);
    }
}
