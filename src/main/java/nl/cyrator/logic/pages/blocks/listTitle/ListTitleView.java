/*
 * Contract the list title block drives when it creates the view: theme first, then title and
 * alignment, then the arrow toggle.
 */
package nl.cyrator.logic.pages.blocks.listTitle;

import nl.cyrator.logic.pages.blocks.BlockView;
import nl.cyrator.logic.pages.blocks.clickable.HighlightableView;

public interface ListTitleView extends BlockView, HighlightableView {

	void applyTheme(final ListTitleTheming theming);

	void showContent(String title, boolean alignCenter);

	void enableArrow(boolean arrow);

}
