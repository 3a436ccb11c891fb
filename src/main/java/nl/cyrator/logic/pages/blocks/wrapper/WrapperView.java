package nl.cyrator.logic.pages.blocks.wrapper;

import nl.cyrator.logic.pages.blocks.BlockView;
import nl.cyrator.logic.pages.blocks.BlockViewCollection;
import nl.cyrator.logic.pages.blocks.clickable.HighlightableView;

/**
 * Representation of the wrapper block.
 *
 */
public interface WrapperView extends BlockView, HighlightableView {
    /**
     * Displays the given blocks.
     *
     * @param blocks Blocks to display.
     */
    void showBlocks(BlockViewCollection blocks);

    /**
     * Displays the given theming.
     *
     * @param wrapperTheming Theming to apply.
     */
    void applyTheme(WrapperTheming wrapperTheming);

    /**
     * Shows a title for the wrapper.
     *
     * @param title Title to display.
     */
    void showTitle(String title);
}
