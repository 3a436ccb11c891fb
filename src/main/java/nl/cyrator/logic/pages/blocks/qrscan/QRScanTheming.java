/*
 * Resolves the colors and font of QR scan messages. Each getter calls provide() anew, so it uses
 * whatever theming the provider returns at that moment. Each getter looks up a qrscan key under
 * customClass and passes a base color or font alongside it.
 */
package nl.cyrator.logic.pages.blocks.qrscan;

import nl.cyrator.logic.theming.InvitadoColor;
import nl.cyrator.logic.theming.InvitadoFont;
import nl.cyrator.logic.theming.Theming;
import nl.cyrator.logic.theming.ThemingProvider;

public class QRScanTheming {
    private final ThemingProvider themingProvider;
    private final String customClass;

    public QRScanTheming(ThemingProvider themingProvider, String customClass) {
        this.themingProvider = themingProvider;
        this.customClass = customClass;
    }

    public InvitadoColor getMessageColor() {
        return themingProvider.provide().getColor(customClass, "qrscan.messageText", Theming.BaseColor.PRIMARY_HIGHLIGHT);
    }

    public InvitadoColor getMessageBackground() {
        return themingProvider.provide().getColor(customClass, "qrscan.messageBackground", Theming.BaseColor.DEFAULT_FONT, 0.8f);
    }

    /**
     * The three background getters share one key and the same 0.8f argument; they differ only in
     * the base color they pass.
     */
    public InvitadoColor getMessageErrorBackground() {
        return themingProvider.provide().getColor(customClass, "qrscan.messageBackground", Theming.BaseColor.ERROR_BACKGROUND, 0.8f);
    }

    public InvitadoColor getMessageSuccessBackground() {
        return themingProvider.provide().getColor(customClass, "qrscan.messageBackground", Theming.BaseColor.SUCCESS_BACKGROUND, 0.8f);
    }

    public InvitadoFont getMessageFont() {
        return themingProvider.provide().getFont(customClass, "qrscan.messageText", Theming.BaseFont.PRIMARY_BOLD, 18);
    }
}
