/*
 * Declares what ToggleBlock needs from a toggle widget: theming, a label, enabling, an initial on
 * or off state, click forwarding to a ToggleClickReceiver, and titled error or success messages.
 */
package nl.cyrator.logic.pages.blocks.toggle;

import nl.cyrator.logic.pages.blocks.BlockView;
import nl.cyrator.logic.pages.blocks.toggle.receivers.ToggleClickReceiver;

/**
 * A ToggleView works
 * with a toggle interface.
 */
public interface ToggleView extends BlockView {
    void applyTheme(ToggleTheming theming);
    void disable(boolean disable);
    void showLabel(String label);
    void setInitialState(boolean state);
    void listenForClick(ToggleClickReceiver clickReceiver);
    void showError(String title, String message);
    void showSuccess(String title, String message);
}
