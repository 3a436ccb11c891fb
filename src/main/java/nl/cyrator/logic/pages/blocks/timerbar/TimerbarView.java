package nl.cyrator.logic.pages.blocks.timerbar;

import nl.cyrator.logic.pages.blocks.BlockView;

/**
 * A TimerbarView displays
 * a timer bar.
 */
public interface TimerbarView extends BlockView {

    /**
     * Called once before the first showTimes and showFraction.
     */
    void applyTheme(TimerbarTheming theming);
    void showTimes(String start, String end);
    /**
     * Receives a value from 0 to 1.
     */
    void showFraction(float fraction);
}
