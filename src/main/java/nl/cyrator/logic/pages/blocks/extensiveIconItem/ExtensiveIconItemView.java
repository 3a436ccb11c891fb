package nl.cyrator.logic.pages.blocks.extensiveIconItem;

import nl.cyrator.logic.images.Image;
import nl.cyrator.logic.pages.blocks.BlockView;
import nl.cyrator.logic.pages.blocks.clickable.HighlightableView;

/**
 * Platform view for an extensive icon item; it is also highlightable, so touch highlighting uses
 * the prepared highlight theme.
 */
public interface ExtensiveIconItemView extends BlockView, HighlightableView {

    /**
     * Displays all required content to the user
     * @param iconTitle short description on icon
     * @param title title of content
     * @param subtitle subtitle of content
     * @param icon icon to display
     * @param contactIcon contact icon to display
     */
    void showContent(String iconTitle, String title, String subtitle, Image icon, Image contactIcon);

    /**
     * Applies the given theme.
     * @param extensiveIconItemTheming themes used for the content
     */
    void applyTheme(ExtensiveIconItemTheming extensiveIconItemTheming);

    /**
     * Prepares the highlight theme
     * @param extensiveIconItemTheming themes used for the content
     */
    void prepareHighlighTheme(ExtensiveIconItemTheming extensiveIconItemTheming);

    /**
     * Enables the arrow-view
     * @param isNavigational indicator in order to enable the arrow
     */
    void enableArrow(boolean isNavigational);
}
