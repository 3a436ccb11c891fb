/*
 * Narrows ViewFactory so that createView returns an AndroidBlockView.
 */
package nl.cyrator.ui.blocks;

import nl.cyrator.logic.pages.blocks.ViewFactory;

public interface AndroidViewFactory extends ViewFactory
{
	AndroidBlockView createView();
}
