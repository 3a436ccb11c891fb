/*
 * Resolves the timer bar's start-text, end-text and bar colours and its text font once, in the
 * constructor, from the theming provider for a custom class. The getters then return those stored
 * values.
 */
package nl.cyrator.logic.pages.blocks.timerbar;

import nl.cyrator.logic.theming.InvitadoColor;
import nl.cyrator.logic.theming.InvitadoFont;
import nl.cyrator.logic.theming.Theming;
import nl.cyrator.logic.theming.ThemingProvider;

public class TimerbarTheming {
    private final ThemingProvider themingProvider;
    private final InvitadoColor startText;
    private final InvitadoColor endText;
    private final InvitadoColor bar;
    private final InvitadoFont font;

    public TimerbarTheming(ThemingProvider provider, String customClass) {
        this.themingProvider = provider;
        // Each lookup passes the custom class and a timerbar key with PRIMARY as the base; the
        // font also gets a size of 12.
        this.startText = themingProvider.provide().getColor(customClass, "timerbar.startTime", Theming.BaseColor.PRIMARY);
        this.endText = themingProvider.provide().getColor(customClass, "timerbar.endTime", Theming.BaseColor.PRIMARY);
        this.bar = themingProvider.provide().getColor(customClass, "timerbar.bar", Theming.BaseColor.PRIMARY);
        this.font = themingProvider.provide().getFont(customClass, "timerbar.text", Theming.BaseFont.PRIMARY, 12);
    }

    public InvitadoColor getStartText() {
        return startText;
    }

    public InvitadoColor getEndText() {
        return endText;
    }

    public InvitadoColor getBar() {
        return bar;
    }

    public InvitadoFont getFont() {
        return font;
    }

}
