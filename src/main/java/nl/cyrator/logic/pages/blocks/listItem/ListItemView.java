/*
 * View contract for a list row that can also be highlighted; ListItemBlock sets the theme, then
 * the title, then the arrow.
 */
package nl.cyrator.logic.pages.blocks.listItem;

import nl.cyrator.logic.pages.blocks.BlockView;
import nl.cyrator.logic.pages.blocks.clickable.HighlightableView;

public interface ListItemView extends BlockView, HighlightableView {

    void applyTheme(ListItemTheming listItemTheming);

    void showContent(String title);

    void enableArrow(boolean isNavigational);


}
