package nl.cyrator.logic.pages.blocks.specialHeader;

import nl.cyrator.logic.pages.blocks.BlockView;
import nl.cyrator.logic.pages.blocks.clickable.HighlightableView;

/**
 * View for showing a {@link SpecialHeaderBlock}.
 */
public interface SpecialHeaderView extends BlockView, HighlightableView {
    /**
     * Applies a {@link SpecialHeaderTheming} to the view.
     * To get a new theme applied, just call applyTheme again with the new theming object.
     * @param theming containing the theming for this view
     */
    void applyTheme(SpecialHeaderTheming theming);

    /**
     * Shows the content of the block
     * @param title the title of the block
     * @param subtitle the subtitle of the block
     * @param withStripe true for showing the stripe in top
     */
    void showContent(String title, String subtitle, boolean withStripe);

    /**
     * Enables the arrow for this block, when the context is navigational.
     * @param enabled pass true to enable, pass false to disable
     */
    void enableArrow(boolean enabled);
}
